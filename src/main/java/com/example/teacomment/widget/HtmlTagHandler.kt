package com.example.teacomment.widget

/**
 * Html.fromHtml 的自定义标签处理：调用方把 font 改写为 customfont，这里为其中文字套上 color 与 size
 */
class HtmlTagHandler : com.zenreren.answer.widget.HtmlTagHandler("customfont")
