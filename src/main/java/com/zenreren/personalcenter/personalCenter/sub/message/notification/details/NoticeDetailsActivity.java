/*
 * Shows the details of one notice. launch starts the screen with the notice ID as an extra, and
 * setUpViewAndData calls requestInfo, which fetches the notice. On status 200, initData fills the
 * header views, builds a fresh WebView, and rewrites the sanitized notice HTML on a computation
 * thread before loading it. After each page load, injected scripts route image clicks to the
 * "webtest" JavaScript interface. A successful load makes back navigation return result code 301,
 * and onDestroy detaches and destroys the WebView.
 */
package com.zenreren.personalcenter.personalCenter.sub.message.notification.details;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.cpbase.authentication.library.BaseResult;
import com.zenreren.personalcenter.R;
import com.zenreren.personalcenter.api.MessageNotifyApi;
import com.zenreren.personalcenter.personalCenter.sub.message.notification.bean.AttachmentBean;
import com.zenreren.personalcenter.personalCenter.sub.message.notification.bean.ItemDataBean;
import com.zenreren.personalcenter.personalCenter.sub.message.notification.bean.NoticeDetailsBean;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.data.model.ImageOnClickListenerForH5;
import zenreren.com.learningbaselib.manager.DataCleanManager;
import zenreren.com.learningbaselib.utils.ToolsUtils;
import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;
import zenreren.com.net.retrofitrxjava.subscriber.NormalSubscriber;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Safelist;
import org.jsoup.select.Elements;

public class NoticeDetailsActivity extends BaseActivity {
    /**
     * Assigned only in initData, so it stays null until a load succeeds; openAddRes reads it.
     */
    private NoticeDetailsBean noticeDetailsBean;
    /**
     * A new instance is created on every initData call and released in onDestroy.
     */
    private WebView webView;
    /**
     * Set to true only in initData; onBackPressed uses it to decide whether to report result 301.
     */
    private boolean isLoadSuccess;

    @Override
    protected int getContentViewId() {
        return R.layout.perc_activity_notification;
    }

    @Override
    protected void setUpViewAndData() {
        requestInfo();
    }

    /**
     * Uses request code 300; the caller receives 301 on back navigation once the notice has
     * loaded.
     */
    public static void launch(Activity activity, String id) {
        Intent intent = new Intent(activity, NoticeDetailsActivity.class);
        intent.putExtra("noticeID", id);
        activity.startActivityForResult(intent, 300);
    }

    /**
     * The user ID, the notice ID from the launch intent and an "X-Token=" string are sent
     * together. RxLife binds the subscription to this activity's lifecycle, so a response that
     * arrives after the screen has closed is dropped.
     */
    private void requestInfo() {
        //请求网络获取 通知详情
        showLoadingProgress();
        Network.getJsonData(MessageNotifyApi.class, HttpConnectionConstants.notificationUrl)
                .getNotice(CurrentUser.UserID, getIntent().getStringExtra("noticeID"), "X-Token=" + CurrentUser.Token)
                .compose(NetworkTransformer.commonSchedulers())
                .as(RxLife.as(this))
                .subscribe(new NormalSubscriber<BaseResult<ItemDataBean>>() {
                    @Override
                    public void onNext(BaseResult<ItemDataBean> itemDataBeanBaseResult) {
                        super.onNext(itemDataBeanBaseResult);
                        // Only status 200 proceeds to rendering; any other status shows the
                        // failure view with code 0, while a thrown error uses code 1.
                        if (itemDataBeanBaseResult.getStatusCode() == 200) {
                            initData(itemDataBeanBaseResult.getData().getItem().getNoticeMain());
                        } else {
                            showFailureLoad(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showFailureLoad(1);
                    }
                });
    }

    @Override
    protected void reloadRequest() {
        super.reloadRequest();
        requestInfo();
    }

    /**
     * Must run on the main thread because it touches views; the network subscriber delivers here
     * through the common schedulers.
     */
    private void initData(NoticeDetailsBean noticeDetailsBean) {
        this.isLoadSuccess = true;
        this.noticeDetailsBean = noticeDetailsBean;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // Only the first attachment is shown; e.g. with three attachments, entries 1 and 2 are
        // ignored.
        if (noticeDetailsBean.getAttachments() != null && noticeDetailsBean.getAttachments().size() > 0) {
            AttachmentBean attachmentBean = noticeDetailsBean.getAttachments().get(0);
            noticeDetailsBean.setAttachmentName(attachmentBean.getName());
            noticeDetailsBean.setAttachmentUrl(attachmentBean.getUrl());
            noticeDetailsBean.setAttachmentSize(attachmentBean.getSize());
            noticeDetailsBean.setAttachmentID(attachmentBean.getAttachmentId());
        }

        // An empty attachment name hides both attachment views and leaves the url field null,
        // which makes openAddRes do nothing.
        if (TextUtils.isEmpty(noticeDetailsBean.getAttachmentName())) {
            findViewById(R.id.tv_add_resource).setVisibility(View.GONE);
            findViewById(R.id.btn_add_resource).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tv_add_resource)).setText(noticeDetailsBean.getAttachmentName());
            url = noticeDetailsBean.getAttachmentUrl();
        }
        ((TextView) findViewById(R.id.tv_teacher)).setText(noticeDetailsBean.getPublisherName());
        ((TextView) findViewById(R.id.tv_time)).setText(noticeDetailsBean.getEffectTime());
        ((TextView) findViewById(R.id.tv_title)).setText(noticeDetailsBean.getNoticeTitle());
        // Clearing the container before adding keeps exactly one WebView in it across reloads.
        FrameLayout lin_webView = findViewById(R.id.framelayout);
        webView = new WebView(this);
        lin_webView.removeAllViews();
        lin_webView.addView(webView);

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the injected scripts below and for the "webtest" bridge.
        webSettings.setJavaScriptEnabled(true);

        // Fixes text zoom at 100 percent.
        webSettings.setTextZoom(100);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置是否让WebView支持使用JavaScript打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Width handed to AdjustTableFunc: screen width in dp minus 50 on a tablet, minus
                // 30 otherwise; e.g. a 400 dp phone gives 370.
                int wid = ToolsUtils.isPad(view.getContext()) ?
                        ToolsUtils.getWidthInDp(view.getContext()) - 50 :
                        ToolsUtils.getWidthInDp(view.getContext()) - 30;
                // For each img whose direct parent is not an A element: with an audiourl attribute
                // and an existing onclick, clicks call jsAudioPlay; without audiourl, its src is
                // pushed into a shared array and clicks call jsInvokeJava with the src and that
                // array. An image with audiourl but no onclick is left alone. Because the array is
                // shared, each handler sees every collected src by the time it is clicked.
                String javascript =
                        "javascript:(function(){" +
                                "var objs = document.getElementsByTagName(\"img\"); " +
                                "var array=[];" +
                                "for(var i=0;i<objs.length;i++) " +
                                "{  " +
                                " if(objs[i].parentElement.nodeName != \"A\") " +
                                "{" +
                                "      if(objs[i].onclick){" +
                                "         var audioUrl=objs[i].getAttribute(\"audiourl\");" +
                                "         if(audioUrl!=undefined){" +
                                "            objs[i].onclick=function() {" +
                                "                window.webtest.jsAudioPlay(this.getAttribute(\"audiourl\"));" +
                                "              }" +
                                "           }else{" +
                                "              array.push(objs[i].src);" +
                                "                objs[i].onclick=function() {" +
                                "                    window.webtest.jsInvokeJava(this.src,array);" +
                                "                }" +
                                "           }" +
                                "      }else{" +
                                "         var audioUrl=objs[i].getAttribute(\"audiourl\");" +
                                "         if(audioUrl==undefined){" +
                                "              array.push(objs[i].src);" +
                                "                objs[i].onclick=function() {" +
                                "                        window.webtest.jsInvokeJava(this.src,array);" +
                                "                }" +
                                "           }" +
                                "        }" +
                                "     }" +
                                "  }" +
                                "})()";
                // A javascript: URL runs the script in the already loaded page instead of
                // navigating away.
                webView.loadUrl(javascript);

                // Images wider than 85 percent of the body get width 85 percent and auto height;
                // e.g. body 360 px, image 400 px, threshold 306, so it is scaled.
                String adjustImgJS = "javascript:(function(){" +
                        "  var maxwidth=document.body.clientWidth;\n" +
                        " for(i=0;i <document.images.length;i++){\n" +
                        "     var myimg = document.images[i];\n" +
                        "     var rate=0.85;\n" +
                        "     if(myimg.width > maxwidth * rate ){\n" +
                        "         myimg.style.width = '85%';\n" +
                        "          myimg.style.height = 'auto'\n" +
                        ";      }\n" +
                        "  }\n" +
                        "}\n" +
                        ")()";
                webView.loadUrl(adjustImgJS);
                // Calls a page-level function AdjustTableFunc with the computed width and 1.
                webView.loadUrl("javascript:AdjustTableFunc(" + wid + ",1)");

                //音频视频点击的响应事件
                webView.loadUrl("javascript:mediaLoad()");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                return true;
            }

        });
        // The name "webtest" must match the window.webtest calls in the injected click script.
        webView.addJavascriptInterface(new ImageOnClickListenerForH5(NoticeDetailsActivity.this), "webtest");
        // HTML rewriting runs on a computation thread and the result is delivered on the main
        // thread; RxLife drops it if the activity is gone.
        Observable
                .create((ObservableOnSubscribe<String>) emitter -> {
                    // Jsoup.clean drops every tag and attribute not in noticeContentSafelist, and
                    // the cleaned body fragment is parsed again into a full document with head and
                    // body.
                    Document doc = Jsoup.parse(Jsoup.clean(noticeDetailsBean.getNoticeContent(), noticeContentSafelist()));

                    //将首行缩进的style的 align属性改为right 和添加属性align="right"
                    boolean isInsideTd = false;
                    //首行缩进内容
                    String reg = "(?isx)text-indent:[\\s]?([\\d]+[\\.]*[\\d]*)(in|pt|em);";
                    Elements elements = doc.getElementsByAttribute("style");
                    for (Element item : elements) {
                        String style = item.attr("style");
                        // Only styles that mention text-indent are inspected, and elements whose
                        // direct parent is a td are skipped.
                        if (style.toLowerCase().contains("text-indent")) {
                            Element tdParent = item.parent();
                            isInsideTd = tdParent != null && TextUtils.equals("td", tdParent.normalName().toLowerCase());
                            if (!isInsideTd) {
                                Pattern p = Pattern.compile(reg);
                                Matcher m = p.matcher(style);
                                while (m.find()) {
                                    //获取到首行缩进的字符串名  如：text-indent: 31.5pt;text-indent:2em;
                                    try {
                                        float indent = Float.parseFloat(m.group(1));
                                        // Rewrites when the indent exceeds 2.5 and either the unit
                                        // is not pt or the value exceeds 25. Examples: 31.5pt
                                        // rewrites; 21pt and 2em stay; 3em rewrites. The rewrite
                                        // removes the matched declaration, turns justify into
                                        // right and adds align="right".
                                        if (indent > 2.5 && (!m.group().contains("pt") || !(indent <= 25))) {
                                            //将缩进的标志去除
                                            style = style.replace(m.group(), "")
                                                    .replace("justify", "right");//将对其方式改为居右
                                            item.attr("style", style);
                                            item.attr("align", "right");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        //删除超长空白内容段落(清理word生成的不规范Html)
                        if (TextUtils.isEmpty(style) && TextUtils.isEmpty(Html.fromHtml(item.text())) &&
                                item.text().length() > 100) {
                            item.remove();
                        }
                    }

                    // These selections are taken before any head content is added; the class
                    // attribute survives cleaning only because the safelist allows it.
                    Elements docParagraphs = doc.select(".docParagraphs");//首选缩进 偶数个标记 align="center"定款行
                    Elements docxParagraphs = doc.select(".docxParagraphs");//首行缩进
                    Elements docxTdParagraphs = doc.select(".docxTdParagraphs");//表格内容 去除style中的margin-right
                    Elements u = doc.select("u");//下划线
                    Elements imgList = doc.select("img[src]");//图片太大
                    Elements videoList = doc.select("video[src]");//视频

                    // Replaces any body style from the source with these two properties.
                    doc.body().attr("style", "word-wrap:normal;text-align:justify;");

                    // Each prepend goes before earlier ones, so the final head order is the style
                    // block, tasklib_js_test.js, tasklib_highlight.js, then the appended items in
                    // the order they are added.
                    doc.head()
                            .prepend("<script src=\"file:///android_asset/js/tasklib_highlight.js\"></script>");

                    doc.head()
                            .prepend("<script src=\"file:///android_asset/js/tasklib_js_test.js\"></script>");

                    doc.head()
                            .append("<link href=\"file:///android_asset/js/mtm_passage.css\" rel=\"stylesheet\" type=\"text/css\"></link>");

                    doc.head()
                            .append("<link href=\"file:///android_asset/js/tasklib_book.css\" rel=\"stylesheet\" type=\"text/css\"></link>");
                    doc.head()
                            .append("<script src=\"file:///android_asset/js/jquery_1.12.4.min.js\"></script>");
                    doc.head()
                            .append("<script src=\"file:///android_asset/js/new_tasklib_book.js\"></script>");
                    doc.head()
                            .append("<link href=\"file:///android_asset/js/wingding_cssStyle.css\" rel=\"stylesheet\" type=\"text/css\"></link>");
                    // Inside the lambda, this is the activity, so the tablet check uses its
                    // context; tablets get 25 px body padding, phones 15 px.
                    doc.head()
                            .prepend(ToolsUtils.isPad(this) ?
                                    "<style>" +
                                            "img{    padding:0px 0px 0px 0px;    margin:0px 0px 0px 0px;    display: inline-block;overflow: hidden;}" +
                                            "body{" +
                                            "    padding:25px 25px 25px 25px;" +
                                            "}" +
                                            "</style>" :
                                    "<style>" +
                                            "img{    padding:0px 0px 0px 0px;    margin:0px 0px 0px 0px;    display: inline-block;overflow: hidden;}" +
                                            "body{" +
                                            "    padding:15px 15px 15px 15px;" +
                                            "}" +
                                            "</style>");

                    // count is not reset between the two paragraph loops. The first docParagraphs
                    // element is centred and the rest are indented. In the docx loop, count is 0
                    // only when there were no docParagraphs, and it still advances for elements
                    // that already have a style; e.g. docx elements [styled, unstyled] leave the
                    // first untouched and indent the second.
                    int count = 0;
                    for (Element item : docParagraphs) {
                        if (count == 0)
                            item.attr("align", "center");
                        else {
                            // An existing style is kept; margin-left is always set as an
                            // attribute.
                            if (TextUtils.isEmpty(item.attr("style"))) {
                                item.attr("style", "text-indent:2em;");//数字替换成js事件的首行缩进
                            }
                            item.attr("margin-left", "0px;");


                        }
                        count++;
                    }
                    //首行缩进
                    for (Element item : docxParagraphs) {
                        if (TextUtils.isEmpty(item.attr("style"))) {
                            if (count == 0)
                                item.attr("align", "center");
                            else {
                                item.attr("style", "text-indent:2em;");//数字替换成js事件的首行缩进
                                item.attr("margin-left", "0px;");
                            }
                        }

                        count++;
                    }
                    //删除表格段落style中的margin-right
                    for (Element item : docxTdParagraphs) {
                        // Deletes only the text "margin-right:" from table paragraph styles.
                        String style = item.attr("style");
                        if (!TextUtils.isEmpty(style) &&
                                style.contains("margin-right:")) {
                            item.attr("style", style.replace("margin-right:", ""));
                        }
                    }
                    for (Element item : imgList) {

                        // parents() lists ancestors nearest first, and the break after the first
                        // one means only the closest ancestor gets overflow:hidden prepended to
                        // its style.
                        Elements p = item.parents();
                        item.attr("max-width", "90%")
                                .attr("height", "auto !important;")
                                .attr("width", "auto !important;");

                        //最近的父节点添加overflow:hidden
                        for (Element parent : p) {
                            if (parent != null) {
                                String style = parent.attr("style");
                                parent.attr("style", "overflow:hidden;" + (TextUtils.isEmpty(style) ? "" : style));
                                break;
                            }
                        }
                    }
                    // Videos get a fixed 90% width rather than auto.
                    for (Element item : videoList) {
                        item.attr("max-width", "90%")
                                .attr("height", "auto !important;")
                                .attr("width", "90%;");
                    }
                    // The whole document, including head, is emitted as one string.
                    emitter.onNext(doc.outerHtml());
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(data -> {
                    // Loading with a null base URL triggers onPageFinished, which injects the
                    // scripts set up above.
                    webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                }, throwable -> {
                    throwable.printStackTrace();
                    // A failure while rewriting shows the failure view with code 0 instead of an
                    // empty page.
                    showFailureLoad(0);
                });

        // The bottom bar depends on the attachment URL, not the name; e.g. a name with an empty
        // URL shows the name row but hides this bar.
        if (TextUtils.isEmpty(noticeDetailsBean.getAttachmentUrl())) {
            findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.tv_resource_size)).setText(DataCleanManager.getMbFormatSize(noticeDetailsBean.getAttachmentSize()));
            // Takes the text after the last dot; e.g. ".../report.pdf" gives "pdf", and a URL with
            // no dot gives the whole URL because -1 + 1 is 0.
            String fileType = noticeDetailsBean.getAttachmentUrl().substring(noticeDetailsBean.getAttachmentUrl().lastIndexOf(".") + 1);
            ImageView imgType = findViewById(R.id.img_type);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Set in initData only when the notice has an attachment name; openAddRes returns early while
     * it is empty.
     */
    private String url;

    /**
     * Clicks within 500 ms of the last accepted click are ignored, and clickTime, inherited here,
     * is updated only after the url check passes. The file name loses its extension, e.g.
     * "notes.docx" becomes "notes", while a name with no dot is kept whole.
     */
    public void openAddRes(View view) {
        if ((System.currentTimeMillis() - clickTime) < 500) {
            return;
        }
        if (TextUtils.isEmpty(url)) return;
        clickTime = System.currentTimeMillis();
        String type = noticeDetailsBean.getAttachmentUrl().substring(noticeDetailsBean.getAttachmentUrl().lastIndexOf(".") + 1);
        String fileName = noticeDetailsBean.getAttachmentName();
        String url = noticeDetailsBean.getAttachmentUrl();
        int index = noticeDetailsBean.getAttachmentName().lastIndexOf(".");
        if (index != -1) {
            fileName = fileName.substring(0, index);
        }
    }

    /**
     * Starts from jsoup's relaxed list and adds media and font tags. It allows style, class and
     * audiourl on every tag, which the paragraph selectors and the injected click script depend
     * on, and lets img src use data: so inline images survive cleaning.
     */
    private static Safelist noticeContentSafelist() {
        return Safelist.relaxed()
                .addTags("video", "audio", "source", "font", "center", "hr")
                .addAttributes(":all", "style", "class", "id", "align", "valign", "width", "height",
                        "border", "cellpadding", "cellspacing", "bgcolor", "audiourl")
                .addAttributes("font", "face", "color", "size")
                .addAttributes("video", "src", "controls", "poster", "preload")
                .addAttributes("audio", "src", "controls", "preload")
                .addAttributes("source", "src", "type")
                .addProtocols("img", "src", "data");
    }

    /**
     * Maps an extension, case-insensitively, to 2 for images, 3 for audio, 4 for video and 1 for
     * anything else; e.g. "JPG" gives 2 and "pdf" gives 1.
     */
    private int getResType(String type) {
        String lowerCase = type.toLowerCase();
        switch (lowerCase) {
            case "png":
            case "jpg":
            case "jpeg":
            case "gif":
            case "bmp":
                return 2;
            case "mp3":
            case "wma":
            case "wav":
            case "mid":
            case "ogg":
            case "ra":
            case "au":
            case "aac":
            case "ape":
                return 3;
            case "mp4":
            case "wmv":
            case "avi":
            case "rmvb":
            case "rm":
            case "mpg":
            case "mpeg":
            case "mkv":
            case "flv":
            case "swf":
            case "mov":
                return 4;
        }
        return 1;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed so the same result code is set.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The result carries an empty intent; only the code 301 signals that the notice was opened
        // and loaded.
        if (isLoadSuccess) {
            setResult(301, new Intent());
        }
        super.onBackPressed();
    }

    @Override
    protected String getTitleName() {
        return "通知详情";
    }

}
