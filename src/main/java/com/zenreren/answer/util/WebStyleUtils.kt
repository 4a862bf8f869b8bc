/*
 * Wraps a question's html fragment in a full page with fixed CSS and a script of helper functions,
 * then loads it into a WebView. Native code drives the helpers by element id, and click handlers
 * set up at onload report taps to an object named Android, so taps reach native code only while
 * such an object is bound to the WebView.
 */
package com.zenreren.answer.util

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebView

/**
 * Shows question html in a WebView with the answering views' style and the page functions they
 * call: a blank is an element whose id is "blank" + its sort index (e.g. id="blank3"), an
 * analysis mark "anlysis" + sort index, a knowledge point an element with a data-code attribute.
 */
object WebStyleUtils {

    /**
     * Any element whose id starts with "blank" gets the underline, and paragraphs indent by 2em
     * only inside a wrapper with the indent class.
     */
    private const val CSS = """
body{margin:0;padding:8px 12px;color:#333333;font-size:16px;line-height:1.8;word-wrap:break-word;}
img{max-width:100%;height:auto;}
p{margin:0 0 6px 0;}
.indent p{text-indent:2em;}
[id^=blank]{display:inline-block;min-width:3em;border-bottom:1px solid #666666;text-align:center;text-indent:0;}
.klg{color:#0099ff;}
.mark{width:16px;height:16px;vertical-align:middle;}
"""

    /** The functions the answering views call through javascript: urls. */
    private const val SCRIPT = """
function byId(id){return document.getElementById(id);}
function CalledByJavaCodeWithPara(id,html){var e=byId(id);if(e){e.innerHTML=html;}}
function setBackGroundColor(id,color,radius,border){var e=byId(id);if(e){e.style.backgroundColor=color;e.style.borderRadius=radius;e.style.borderBottom=border;}}
function setFillStyle(html,color,radius,border){var l=document.querySelectorAll('[id^=blank]');for(var i=0;i<l.length;i++){l[i].innerHTML=html;l[i].style.backgroundColor=color;l[i].style.borderRadius=radius;l[i].style.borderBottom=border;}}
function setTextColor(id,color){var e=byId(id);if(e){e.style.color=color;}}
function showFlagWithId(id,visible,src){var e=byId(id);if(!e){return;}var f=byId('flag'+id);if(visible=='0'){if(!f){f=document.createElement('img');f.id='flag'+id;f.className='mark';f.src=src.replace(/"/g,'');e.parentNode.insertBefore(f,e);}f.style.display='inline';}else if(f){f.style.display='none';}}
function showAll(selector,visible){var l=document.querySelectorAll(selector);for(var i=0;i<l.length;i++){l[i].style.display=(visible=='0')?'':'none';}}
function showOrHideAnalysisButton(visible){showAll('[id^=anlysis]',visible);}
function znbkshowOrHideAnalysisButton(visible){showAll('.analysis',visible);}
function showOrHideClauseIndex(visible){showAll('.clauseIndex',visible);}
function topHeight(id){var e=byId(id);if(!e){return null;}var t=0;while(e){t+=e.offsetTop;e=e.offsetParent;}return t;}
function buildBody(){
 var l=document.querySelectorAll('[id^=blank]');
 for(var i=0;i<l.length;i++){(function(e){e.onclick=function(){Android.clickFunction(e.id.substring(5));};})(l[i]);}
 var imgs=document.getElementsByTagName('img');
 for(var j=0;j<imgs.length;j++){(function(img,pos){if(img.className!='mark'){img.onclick=function(){Android.openImage(img.src,pos);};}})(imgs[j],j);}
}
function buildKlg(){
 var k=document.querySelectorAll('[data-code]');
 for(var i=0;i<k.length;i++){(function(e){e.className+=' klg';e.onclick=function(){Android.clickKlg(e.innerText,e.getAttribute('data-code'));};})(k[i]);}
}
"""

    /**
     * With isNeedBuildQuesBody and isKlg both false, the body's onload is empty and nothing on the
     * page reports taps.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun showWebViewCssStyle(
        activity: Activity,
        webView: WebView,
        html: String,
        isIndentation: Boolean,
        isKlg: Boolean,
        isNeedBuildQuesBody: Boolean
    ) {
        // JavaScript must be on for the onload handlers and for the helper calls native code makes
        // afterwards.
        webView.settings.javaScriptEnabled = true
        webView.settings.defaultTextEncodingName = "utf-8"
        val onLoad = StringBuilder()
        // buildBody sends a tapped blank's id without its "blank" prefix, so "blank3" sends "3",
        // and sends a tapped image's position among all img tags.
        if (isNeedBuildQuesBody) onLoad.append("buildBody();")
        // buildKlg marks each data-code element with the klg class and sends its visible text and
        // code when tapped.
        if (isKlg) onLoad.append("buildKlg();")
        // The fragment sits in a div whose class is "indent" or empty, which is how isIndentation
        // reaches the CSS.
        val page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">" +
            "<style>" + CSS + "</style><script>" + SCRIPT + "</script></head>" +
            "<body onload=\"" + onLoad + "\"><div class=\"" + (if (isIndentation) "indent" else "") + "\">" +
            html + "</div></body></html>"
        // The asset base url lets relative sources in the html, such as images, load from the
        // app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", page, "text/html", "utf-8", null)
    }
}
