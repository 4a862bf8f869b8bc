package com.zenreren.ai.mark.mark.widget

import com.zenreren.ai.mark.mark.bean.note.CommentItem
import com.zenreren.ai.mark.mark.bean.note.NoteItem
import org.json.JSONArray
import org.json.JSONObject

/**
 * Notes and the page they are shown on. A note covers the characters startIndex (inclusive) to
 * endIndex (exclusive) of the answer's text; the page numbers the notes from 1 in the order of
 * their place in the answer (span_1, span_2, ...), as the notes list does.
 */
object NoteUtil {

    /** The notes' rows, each with the part of the answer it covers. */
    fun toNoteItems(answer: String, items: List<CommentItem>): ArrayList<NoteItem> {
        val list = ArrayList<NoteItem>()
        for (item in items.sortedBy { it.startIndex }) {
            val start = item.startIndex.coerceIn(0, answer.length)
            val end = item.endIndex.coerceIn(start, answer.length)
            list.add(NoteItem(item.startIndex, item.endIndex, answer.substring(start, end), item.notation ?: ""))
        }
        return list
    }

    /** The request body that saves the notes of one scoring point. */
    fun create(taskId: String, stuId: String, paperId: String, pointIndex: Int, items: List<NoteItem>): String? {
        val notes = JSONArray()
        for (item in items) {
            notes.put(JSONObject()
                .put("StartIndex", item.startIndex)
                .put("EndIndex", item.endIndex)
                .put("Notation", item.notation))
        }
        return JSONObject()
            .put("TaskId", taskId)
            .put("StuId", stuId)
            .put("PaperId", paperId)
            .put("PointIndex", pointIndex)
            .put("Notes", notes)
            .toString()
    }

    /**
     * The page of the answer with its notes marked. Its scripts answer the screen through
     * prompt({flag, value}): 0 a new note, 1 a message, 3 the content's height, 4 a note's offset.
     */
    fun toHtml(answer: String, items: List<CommentItem>, canEdit: Boolean): String {
        val notes = JSONArray()
        for (item in items.sortedBy { it.startIndex })
            notes.put(JSONObject().put("s", item.startIndex).put("e", item.endIndex))
        val select = if (canEdit) "text" else "none"
        return """<!DOCTYPE html><html><head><meta charset="utf-8">
<meta name="viewport" content="width=device-width,initial-scale=1,user-scalable=no">
<style>
body{margin:0;padding:12px;font-size:16px;line-height:1.8;color:#333;-webkit-user-select:$select;}
#answer{white-space:pre-wrap;word-wrap:break-word;}
.note{background:#fff1e6;border-bottom:1px solid #ff7a2f;}
sup{color:#ff7a2f;font-size:11px;-webkit-user-select:none;}
</style></head><body><div id="answer"></div>
<script>
var text=${JSONObject.quote(answer)};
var notes=$notes;
var sel=null;
function send(f,v){prompt(JSON.stringify({flag:f,value:String(v)}));}
function esc(s){return s.replace(/&/g,'&amp;').replace(/</g,'&lt;').replace(/>/g,'&gt;');}
function render(){
  var h='',pos=0;
  for(var i=0;i<notes.length;i++){
    var s=Math.min(Math.max(notes[i].s,pos),text.length),e=Math.min(Math.max(notes[i].e,s),text.length);
    h+=esc(text.substring(pos,s))+'<span class="note" id="span_'+(i+1)+'">'+esc(text.substring(s,e))+'</span><sup>'+(i+1)+'</sup>';
    pos=e;
  }
  document.getElementById('answer').innerHTML=h+esc(text.substring(pos));
}
function offsetOf(c,o){
  var r=document.createRange();r.setStart(document.getElementById('answer'),0);r.setEnd(c,o);
  var f=r.cloneContents(),sups=f.querySelectorAll('sup');
  for(var i=0;i<sups.length;i++)sups[i].parentNode.removeChild(sups[i]);
  return f.textContent.length;
}
function getContentHeight(){send(3,Math.ceil(document.body.scrollHeight));}
function preNote(){var s=window.getSelection();sel=s.rangeCount>0?s.getRangeAt(0).cloneRange():null;}
function note(){
  var r=sel;sel=null;
  if(!r||r.collapsed||!document.getElementById('answer').contains(r.commonAncestorContainer)){send(1,'请先选择要批注的文字');return;}
  var s=offsetOf(r.startContainer,r.startOffset),e=offsetOf(r.endContainer,r.endOffset);
  if(e<=s){send(1,'请先选择要批注的文字');return;}
  for(var i=0;i<notes.length;i++){if(s<notes[i].e&&e>notes[i].s){send(1,'批注不能重叠');return;}}
  var k=0;while(k<notes.length&&notes[k].s<=s)k++;
  notes.splice(k,0,{s:s,e:e});
  render();
  window.getSelection().removeAllRanges();
  send(0,JSON.stringify({StartIndex:s,EndIndex:e,Content:text.substring(s,e)}));
}
function deleteNote(n){if(n>=1&&n<=notes.length){notes.splice(n-1,1);render();}}
function toCenter(id){var el=document.getElementById(id);if(el)send(4,el.offsetTop);}
render();
</script></body></html>"""
    }
}
