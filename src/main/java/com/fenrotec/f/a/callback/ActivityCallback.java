/*
 * Declares no methods; ListenerFragment casts its attaching context to this type.
 */
package com.fenrotec.f.a.callback;

public interface ActivityCallback {
}
