/*
 * Runs an OAuth token login in a WebView on the Taobao authorize page. When a finished page's URL
 * holds access_token, it cuts out the token, saves it with Hawk, returns it to the caller and
 * finishes. The "type" extra chooses the result code and which Hawk flag is stored.
 */
package com.z.flying_fish.ui.my;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.z.farme.basemvp.BaseActivity;
import com.z.flying_fish.R;
import com.z.flying_fish.constant.BaseConstants;

public class AuthorizeUriActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Read from the "type" extra, and 0 when the extra is absent.
     */
    int type;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(this, "淘宝授权", R.color.white);
        type = getIntent().getIntExtra("type", 0);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every followed link inside this WebView; returning true means the app
                // handled the navigation.
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        String url = "https://oauth.taobao.com/authorize?response_type=token&client_id=YOUR_CLIENT_ID&redirect_uri=http://app.example/test/&state=1234&view=wap";
        webView.loadUrl(url);
        // Replaces the client set above; this one checks the URL of each finished page for the
        // token.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (url != null && url.indexOf("access_token") != -1) {
                    // 从回调地址中截取 access_token
                    String access_token = url.substring(url.indexOf("n=")+2, url.indexOf("&token_type"));
                    Hawk.put("access_token", access_token);
                    Intent intent = new Intent();
                    intent.putExtra("access_token", access_token);
                    // An unmatched type sets no result, so the caller gets RESULT_CANCELED, though
                    // the token is still saved in Hawk.
                    if (BaseConstants.AUTHORISE_URI_BUY == type) {
                        setResult(BaseConstants.AUTHORISE_URI_BUY, intent);
                        Hawk.put("special_id", "have");
                    } else if (BaseConstants.AUTHORISE_URI_SHARE == type) {
                        setResult(BaseConstants.AUTHORISE_URI_SHARE, intent);
                        Hawk.put("relation_id", "have");
                    } else if (BaseConstants.AUTHORISE_COPY_TAO == type) {
                        setResult(BaseConstants.AUTHORISE_COPY_TAO, intent);
                        Hawk.put("relation_id", "have");
                    }
                    finish();
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_uri;
    }

}
