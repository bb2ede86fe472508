package org.cocos2dx.lib;

public final class R {
	private R () {
		// Nothing to do here.
	}
	public static final class string {
		private string (){
			// Nothing to do here.
		}
		public static final int done;
		public static final int go;
		public static final int next;
		public static final int search;
		public static final int send;
		static {
			done = 2131558448;
			go = 2131558449;
			next = 2131558481;
			search = 2131558664;
			send = 2131558666;
		}
	}
}
