/*
 * Builds a user-agreement and privacy-policy consent panel entirely in code. It holds a title, a
 * scrollable notice with two tappable link phrases and two permission rows, a hidden WebView, and
 * a row of two buttons. The constructor works out the dialog size in pixels from the screen and
 * the requested orientation before initViews runs, because every child height and the button
 * widths are fractions of dialogWidth and dialogHeight. Tapping a link loads a URL read from the
 * app's manifest meta-data into the WebView, hides the notice and the left button, and relabels
 * the right button; resetToAgreement switches back.
 */
package com.fenrotec.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrotec.FenroTec;
import com.fenrotec.util.GameUtils;

public class PrivaceDialogLayout extends LinearLayout {
    /**
     * Cast to Activity in the constructor and in both link handlers, so it must be an Activity.
     */
    private Context context;
    public LinearLayout contentContainer,devicePermissionRow,readPermissionRow;
    public TextView titleView, hintView;
    public ScrollView scrollView;
    public Button leftButton, rightButton;
    /**
     * Pixel sizes set in the constructor; getMyLayoutParams recomputes them later.
     */
    public int dialogWidth, dialogHeight;

    /**
     * The constructor must receive an Activity, because it reads the Activity's requested
     * orientation before building the views.
     */
    @SuppressLint("WrongConstant")
    public PrivaceDialogLayout(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        // toPixels passes non-positive values through, so WRAP_CONTENT and MATCH_PARENT stay.
        setLayoutParams(createLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The panel background is a white rounded rectangle with a thin grey border.
        setBackgroundDrawable(getMyBackground());
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int currentwidth = outMetrics.widthPixels;
        int currentheight = outMetrics.heightPixels;
        // A requested portrait orientation takes the portrait proportions; unspecified or any
        // other value takes the landscape ones. For example, portrait 1080x1920 gives 972x960 px,
        // and landscape 1920x1080 gives 1152x918.
        int orientation = ((Activity) context).getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            dialogWidth = (int) (0.9 * currentwidth); // 设置Dialog宽度
            dialogHeight = (int) (0.5 * currentheight); // 设置Dialog高度
        } else {
            dialogWidth = (int) (0.6 * currentwidth); // 设置Dialog宽度
            dialogHeight = (int) (0.85 * currentheight); // 设置Dialog高度
        }
        // Runs last because initViews reads dialogWidth and dialogHeight to size its views.
        initViews();
    }

    /**
     * Builds the views top to bottom and adds them in display order: title, the content area of
     * scroll view and WebView, then the button row.
     */
    private void initViews() {
        titleView = new TextView(context);
        // Height is raw pixels, 18% of dialogHeight; a dialogHeight of 960 gives 172 px. Only the
        // 10 dp top margin is converted.
        titleView.setLayoutParams(createParamsWithMargins(LayoutParams.MATCH_PARENT, (int) (dialogHeight * 0.18), 0, 10, 0, 0));
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("用户协议和隐私政策");
        titleView.setTextColor(Color.parseColor("#303030"));
        titleView.setTextSize(22);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        TextPaint textPaint = titleView.getPaint();
        // Clears fake bold on the paint; the bold comes from the DEFAULT_BOLD typeface set above.
        textPaint.setFakeBoldText(false);
        addView(titleView);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The wrapper holds both the scroll view and the WebView at the same 60% height; the link
        // taps and resetToAgreement keep just one of them visible at a time.
        linearLayout.setLayoutParams(createSizedParams(LayoutParams.MATCH_PARENT, (int) (dialogHeight * 0.6)));
        addView(linearLayout);

        scrollView = new ScrollView(context);
        scrollView.setLayoutParams(createSizedParams(LayoutParams.MATCH_PARENT, (int) (dialogHeight * 0.6)));
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        linearLayout.addView(scrollView);

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        // Both values are negative constants, so toPixels passes them through unchanged.
        contentContainer.setLayoutParams(createLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        scrollView.addView(contentContainer);

        webView = new WebView(context);
        // Same pixel height as the scroll view, with 20 dp side margins and a 10 dp top margin.
        webView.setLayoutParams(createParamsWithMargins(LayoutParams.MATCH_PARENT, (int) (dialogHeight * 0.6), 20, 10, 20, 0));
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Appends a marker to the default user-agent string so the loaded pages receive it in
        // their requests.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "QuickSDKAndroid");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(false);
        // 设置是否出现缩放工具
        webView.getSettings().setBuiltInZoomControls(false);
        // A navigation reported here is loaded again into this same WebView, then the default
        // result is returned.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("quickgame", "QG_Privace: ");
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        linearLayout.addView(webView);
        // Stays hidden until one of the link spans is tapped.
        webView.setVisibility(GONE);

        hintView = new TextView(context);
        hintView.setLayoutParams(createMarginParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 20, 10, 20, 0));
        // The text is both the agreement notice and the heading for the two permission rows added
        // below it in contentContainer.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("   亲爱的玩家，我们非常重视您的个人信息和隐私保护,在您进入游戏前，请您务必谨慎阅读【用户协议】和【隐私政策】,并请点击“同意”开始使用我们的服务,我们将严格按照您同意的各项条款使用您的个人信息,以便为您提供更好的服务。\n\n权限使用目的说明");
        ClickableSpan userAgreementSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                // Reads the URL from the manifest meta-data key QG_USER_URL through
                // GameUtils.getMetaString, which strips the value's first two characters.
                if (!GameUtils.getMetaString(context, "QG_USER_URL").equals("")) {
                    Log.d("quickgame", "QG_USER_URL: " + GameUtils.getMetaString(context, "QG_USER_URL"));
                    try {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // These view changes run on the UI thread: the WebView replaces
                                // the notice, and the refuse button is hidden.
                                webView.loadUrl(GameUtils.getMetaString(context, "QG_USER_URL"));
                                webView.setVisibility(VISIBLE);
                                scrollView.setVisibility(GONE);
                                leftButton.setVisibility(GONE);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("quickgame", "ClickableSpan ex: ");
                    }

                    // While the page is shown the right button reads "返回"; resetToAgreement sets
                    // it back to "同意".
                    rightButton.setText("返回");
                }
            }
        };
        // Same flow as the user-agreement span, but loads the QG_PRIVACY_URL meta-data value.
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!GameUtils.getMetaString(context, "QG_PRIVACY_URL").equals("")) {
                    Log.d("quickgame", "QG_PRIVACY_URL: " + GameUtils.getMetaString(context, "QG_PRIVACY_URL"));
                    try {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("qgdebug", "1+" + FenroTec.getDebugInfo() + "+1");
                                webView.loadUrl(GameUtils.getMetaString(context, "QG_PRIVACY_URL"));
                                webView.setVisibility(VISIBLE);
                                scrollView.setVisibility(GONE);
                                leftButton.setVisibility(GONE);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("quickgame", "ClickableSpan2 ex: ");
                    }
                    rightButton.setText("返回");
                }
            }
        };
        // The offsets are char indices into the string above: 43 to 49 covers "【用户协议】" and 50 to
        // 56 covers "【隐私政策】", ends exclusive. Any change to the text before or inside them shifts
        // these ranges.
        spannableStringBuilder.setSpan(userAgreementSpan, 43, 49, 0);
        spannableStringBuilder.setSpan(privacyPolicySpan, 50, 56, 0);
        // NoUnderlineSpan removes the underline that ClickableSpan draws by default over the same
        // ranges.
        spannableStringBuilder.setSpan(new NoUnderlineSpan(), 43, 49, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new NoUnderlineSpan(), 50, 56, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colours both link phrases with the same orange used for the agree button.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF774e")), 43, 49, 0);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF774e")), 50, 56, 0);


        // Without LinkMovementMethod a tap on the text never reaches the ClickableSpan handlers.
        hintView.setMovementMethod(LinkMovementMethod.getInstance());
        hintView.setTextColor(Color.parseColor("#000000"));
        hintView.setText(spannableStringBuilder);
        hintView.setTextSize(16);
        contentContainer.addView(hintView);



        // A horizontal row with an icon on the left and a bold title above a one-line description.
        devicePermissionRow = new LinearLayout(context);
        devicePermissionRow.setOrientation(LinearLayout.HORIZONTAL);
        devicePermissionRow.setLayoutParams(createMarginParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 20, 10, 20, 0));


        ImageView deviceImageView = new ImageView(context);
        deviceImageView.setLayoutParams(createLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The drawable is resolved by name at runtime; getIdentifier returns 0 when no drawable of
        // that name is packaged.
        deviceImageView.setImageResource(context.getResources().getIdentifier("permission_icon_phone", "drawable", context.getPackageName ()));
        LinearLayout deviceLinearLayout = new LinearLayout(context);
        deviceLinearLayout.setOrientation(LinearLayout.VERTICAL);
        deviceLinearLayout.setLayoutParams(createLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView deviceTextView = new TextView(context);
        deviceTextView.setLayoutParams(createMarginParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 10, 10, 0, 0));
        deviceTextView.setText("设备信息");
        deviceTextView.setTextSize(18);
        deviceTextView.setTextColor(Color.parseColor("#000000"));
        TextPaint deviceTextPaint = deviceTextView.getPaint();
        deviceTextPaint.setFakeBoldText(true);
        TextView devicedescribeTextView = new TextView(context);
        devicedescribeTextView.setLayoutParams(createMarginParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 10, 5, 0, 0));
        devicedescribeTextView.setText("读取唯一设备标识符,保障账号使用安全");
        deviceLinearLayout.addView(deviceTextView);
        deviceLinearLayout.addView(devicedescribeTextView);
        devicePermissionRow.addView(deviceImageView);
        devicePermissionRow.addView(deviceLinearLayout);
        contentContainer.addView(devicePermissionRow);

        // Built like the device row, with a 15 dp top margin instead of 10.
        readPermissionRow = new LinearLayout(context);
        readPermissionRow.setOrientation(LinearLayout.HORIZONTAL);
        readPermissionRow.setLayoutParams(createMarginParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 20, 15, 20, 0));
        ImageView readImageView = new ImageView(context);
        readImageView.setLayoutParams(createLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        readImageView.setImageResource(context.getResources().getIdentifier("permission_icon_read", "drawable", context.getPackageName ()));
        LinearLayout readLinearLayout = new LinearLayout(context);
        readLinearLayout.setOrientation(LinearLayout.VERTICAL);
        readLinearLayout.setLayoutParams(createLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView readTextView = new TextView(context);
        readTextView.setLayoutParams(createMarginParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 10, 10, 0, 0));
        readTextView.setText("存储空间");
        readTextView.setTextSize(18);
        readTextView.setTextColor(Color.parseColor("#000000"));
        TextPaint readTextPaint = readTextView.getPaint();
        readTextPaint.setFakeBoldText(true);
        TextView readdescribeTextView = new TextView(context);
        readdescribeTextView.setLayoutParams(createMarginParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 10, 5, 0, 0));
        readdescribeTextView.setText("实现应用程序相关文件的缓存与取用");
        readLinearLayout.addView(readTextView);
        readLinearLayout.addView(readdescribeTextView);
        readPermissionRow.addView(readImageView);
        readPermissionRow.addView(readLinearLayout);
        contentContainer.addView(readPermissionRow);

        leftButton = new Button(context);
        // Fixed ids let the buttons be found with findViewById.
        leftButton.setId(10002);
        // Width and height are raw pixels: 35% of dialogWidth and 11% of dialogHeight, so a
        // 972x960 dialog gives 340x105 px. With weight 1 on both buttons, the row's leftover width
        // is split equally between them.
        LayoutParams leftParams = createParamsWithMargins((int) (dialogWidth * 0.35), (int) (dialogHeight * 0.11), 0, 0, 20, 0);
        leftParams.weight = 1;
        leftButton.setLayoutParams(leftParams);
        // Zero padding keeps the label from being clipped inside the short button.
        leftButton.setPadding(0, 0, 0, 0);
        leftButton.setText("不同意");
        leftButton.setTextColor(Color.parseColor("#cecfcf"));
        leftButton.setTextSize(14);
        leftButton.setBackgroundDrawable(getLeftBackground());
        rightButton = new Button(context);
        rightButton.setId(10003);
        LayoutParams rightParams = createParamsWithMargins((int) (dialogWidth * 0.35), (int) (dialogHeight * 0.11), 2, 0, 0, 0);
        rightParams.weight = 1;
        rightButton.setLayoutParams(rightParams);
        rightButton.setText("同意");
        rightButton.setPadding(0, 0, 0, 0);
        rightButton.setTextColor(Color.parseColor("#FFFFFF"));
        rightButton.setTextSize(14);
        rightButton.setBackgroundDrawable(getRightBackground());

        LinearLayout buttonLayout = new LinearLayout(context);
        // 22% of dialogHeight; with the title's 18% and the content's 60%, the three parts fill
        // the whole dialogHeight before margins are added.
        buttonLayout.setLayoutParams(createParamsWithMargins(LayoutParams.MATCH_PARENT, (int) (dialogHeight * 0.22), 20, 5, 20, 3));
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.addView(leftButton);
        buttonLayout.addView(rightButton);
        addView(buttonLayout);
    }

    /**
     * Width and height are in dp, and no margins are added.
     */
    public LayoutParams createLayoutParams(int width, int height) {
        return createMarginParams(width, height, 0, 0, 0, 0);
    }

    /**
     * Converts all six values from dp with toPixels and centres the view in its parent.
     */
    public LayoutParams createMarginParams(int width, int height, int left, int top, int right, int bottom) {
        LayoutParams layoutParams = new LayoutParams(toPixels(width), toPixels(height));
        layoutParams.setMargins(toPixels(left), toPixels(top), toPixels(right), toPixels(bottom));
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    /**
     * Width and height are raw pixels, and no margins are added.
     */
    public LayoutParams createSizedParams(int width, int height) {
        return createParamsWithMargins(width, height, 0, 0, 0, 0);
    }

    /**
     * Unlike createMarginParams, width and height are taken as raw pixels, and only the margins
     * are converted from dp.
     */
    public LayoutParams createParamsWithMargins(int width, int height, int left, int top, int right, int bottom) {
        LayoutParams layoutParams = new LayoutParams(width, height);
        layoutParams.setMargins(toPixels(left), toPixels(top), toPixels(right), toPixels(bottom));
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }


    /**
     * Non-positive values such as MATCH_PARENT (-1) and WRAP_CONTENT (-2) come back unchanged.
     * Positive values are rounded, so 20 dp at density 3 gives 60 px.
     */
    public int toPixels(float f) {
        if (f <= 0.0f) {
            return (int) f;
        }
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public Drawable getLeftBackground() {
        // A radius of 23 dp gives the button's rounded corners.
        int radius = toPixels(23);
        int pressedColor = Color.parseColor("#969696"); // 按下时的颜色
        int normalColor = Color.parseColor("#ffffff");  // 禁用状态的颜色
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setColor(pressedColor);              // 按下状态背景颜色
        pressedDrawable.setCornerRadius(radius);             // 按下状态圆角
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setColor(normalColor);                // 禁用状态背景颜色
        normalDrawable.setCornerRadius(radius);              // 禁用状态圆角
        // The stroke width is 1 raw pixel and is not scaled by density.
        normalDrawable.setStroke(1, Color.parseColor("#969696"));
        // 创建状态列表 Drawable
        StateListDrawable stateListDrawable = new StateListDrawable();
        // 为不同按钮状态设置对应的 Drawable
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                pressedDrawable); // 按下状态
        // Items are matched in the order they were added, so the pressed state is checked before
        // the disabled one.
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled},
                normalDrawable);  // 禁用状态
        return stateListDrawable;
    }

    public Button getLeftButton() {
        return leftButton;
    }

    public Drawable getMyBackground() {
        // At density 1, 0.6 becomes 1.1 after rounding and is truncated to 1 px, so the border
        // stays visible.
        int strokeWidth = toPixels(0.6f);
        int radius = toPixels(5);
        int strokeColor = Color.parseColor("#D4D4D4");
        int fillColor = Color.parseColor("#FFFFFF");
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        return gradientDrawable;
    }

    /**
     * Uses the current configuration's orientation, not the constructor's requested
     * orientation. It rewrites dialogWidth and dialogHeight, but views built in initViews keep the
     * sizes from construction.
     */
    public LayoutParams getMyLayoutParams() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int currentwidth = outMetrics.widthPixels;
        int currentheight = outMetrics.heightPixels;
        // A portrait screen of 720x1280 gives 648x640; these pixel values go straight to
        // createSizedParams, which does not convert them again.
        int orientation = ((Activity) context).getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            dialogWidth = (int) (0.9 * currentwidth); // 设置Dialog宽度
            dialogHeight = (int) (0.5 * currentheight); // 设置Dialog高度
        } else {
            dialogWidth = (int) (0.6 * currentwidth); // 设置Dialog宽度
            dialogHeight = (int) (0.85 * currentheight); // 设置Dialog高度
        }
        return createSizedParams(dialogWidth, dialogHeight);
    }

    public Drawable getRightBackground() {
        // Both state items use the same orange, so pressing the button gives no change of colour.
        int radius = toPixels(23);
        int pressedColor = Color.parseColor("#ff774e"); // 按下时的颜色
        int normalColor = Color.parseColor("#ff774e");  // 禁用状态的颜色
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setColor(pressedColor);              // 按下状态背景颜色
        pressedDrawable.setCornerRadius(radius);             // 按下状态圆角
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setColor(normalColor);                // 禁用状态背景颜色
        normalDrawable.setCornerRadius(radius);              // 禁用状态圆角
        // 创建状态列表 Drawable
        StateListDrawable stateListDrawable = new StateListDrawable();
        // 为不同按钮状态设置对应的 Drawable
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                pressedDrawable); // 按下状态
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled},
                normalDrawable);  // 禁用状态
        return stateListDrawable;
    }

    public Button getRightButton() {
        return rightButton;
    }

    /**
     * Reverses a link tap: the scroll area and left button come back, the WebView is hidden, and
     * the right button reads "同意" again.
     */
    public void resetToAgreement() {
        leftButton.setVisibility(VISIBLE);
        // Also shows devicePermissionRow.
        devicePermissionRow.setVisibility(VISIBLE);
        scrollView.setVisibility(VISIBLE);
        webView.loadUrl("");
        webView.setVisibility(GONE);
        rightButton.setText("同意");
    }

    /**
     * Replaces the spannable notice with plain text, so the two link spans and their taps are
     * lost.
     */
    public void setHint(String hint) {
        hintView.setText(hint);

    }

    public void setLeftButton(String leftbtn) {
        leftButton.setText(leftbtn);

    }

    /**
     * The label set here is replaced when a link is tapped and again by resetToAgreement.
     */
    public void setRightButton(String rightbtn) {
        rightButton.setText(rightbtn);

    }

    public void setTitle(String title) {
        titleView.setText(title);

    }

    /**
     * Assigned in initViews and used by the link handlers and resetToAgreement.
     */
    public WebView webView;
    /**
     * An inner class, so each instance holds a reference to the enclosing layout.
     */
    class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Takes the paint's link colour and turns off the underline; the parent's draw-state
            // method is not called.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    };


}
