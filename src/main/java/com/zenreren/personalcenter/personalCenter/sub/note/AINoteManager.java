/*
 * Starts the note list screen with a NoteBuildParamsBean under the "params" extra. That screen
 * reads the bean back and asks the note service for matching notes each time it resumes, then
 * fills a list whose rows open the editor. The bean supplies the request filters and decides
 * whether the write button appears. Tapping a note builds a fresh bean from that note's own ids
 * and passes its content and NoteID along, so the editor opens on that note. Launching and both
 * editor paths use the same "params" key.
 */
package com.zenreren.personalcenter.personalCenter.sub.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rxjava.rxlife.RxLife;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.note.api.NoteApi;
import com.zenreren.note.entity.create.NoteBuildParamsBean;
import com.zenreren.note.entity.create.NoteSaveBody;
import com.zenreren.personalcenter.R;
import com.zenreren.publiclib.constants.HttpConnectionConstants;

import zenreren.com.net.retrofitrxjava.NetworkTransformer;
import zenreren.com.net.retrofitrxjava.network.Network;

/**
 * Opens the AI note list with the parameters it is built from.
 */
public class AINoteManager {

    /**
     * The bean is read back with getSerializableExtra, so it must stay Serializable. With a
     * non-Activity context, Android requires FLAG_ACTIVITY_NEW_TASK, and that flag is not added
     * here.
     */
    public static void launcherNoteListActivity(Context context, NoteBuildParamsBean paramsBean) {
        Intent intent = new Intent(context, NoteListActivity.class);
        intent.putExtra("params", paramsBean);
        context.startActivity(intent);
    }

    /**
     * 我的笔记: the notes of the system, resource and material it is opened with (all of the
     * user's notes where they are not given), as the note service keeps them, loaded again each
     * time it shows; a tap opens the note in the editor. Opened for a material, its 做笔记 opens
     * the editor to write a note about it.
     */
    public static class NoteListActivity extends AppCompatActivity {
        private NoteBuildParamsBean paramsBean;
        private BaseQuickAdapter<NoteSaveBody, BaseViewHolder> adapter;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.perc_activity_note_list);
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText("我的笔记");
            // The bean is used below and in onResume without a null check, so the screen must be
            // opened with the "params" extra set, as launcherNoteListActivity does.
            paramsBean = (NoteBuildParamsBean) getIntent().getSerializableExtra("params");
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new BaseQuickAdapter<NoteSaveBody, BaseViewHolder>(R.layout.perc_item_note) {
                @Override
                protected void convert(BaseViewHolder holder, NoteSaveBody item) {
                    holder.setText(R.id.tv_note_content, item.getNoteContent());
                    holder.setText(R.id.tv_note_material, item.getMaterialName());
                }
            };
            // The note is looked up by position at click time, so it always comes from the list
            // the last load set.
            adapter.setOnItemClickListener((a, view, position) -> openNote(adapter.getItem(position)));
            recyclerView.setAdapter(adapter);
            // The write button stays hidden unless a material id is given. The editor it opens
            // gets the same params bean, with no content or NoteID extras, unlike openNote.
            if (!TextUtils.isEmpty(paramsBean.getMaterialID())) {
                TextView tvWrite = findViewById(R.id.tv_note_write);
                tvWrite.setVisibility(View.VISIBLE);
                tvWrite.setOnClickListener(v -> startActivity(new Intent(this, TocAINoteEditActivity.class)
                        .putExtra("params", paramsBean)));
            }
        }

        @Override
        protected void onResume() {
            super.onResume();
            // This runs on every resume, not only on create, so notes saved in the editor show
            // when the user comes back. Empty sys and resource ids are sent as null, while the
            // material id is passed as it is. RxLife ties the request to this activity's
            // lifecycle. On error, a toast shows and the list keeps its previous rows.
            Network.getJsonData(NoteApi.class, HttpConnectionConstants.noteUrl)
                    .getNoteList(CurrentUser.UserID, CurrentUser.Token,
                            TextUtils.isEmpty(paramsBean.getSysID()) ? null : paramsBean.getSysID(),
                            TextUtils.isEmpty(paramsBean.getResourceID()) ? null : paramsBean.getResourceID(),
                            paramsBean.getMaterialID())
                    .compose(NetworkTransformer.commonSchedulers())
                    .as(RxLife.as(this))
                    .subscribe(response -> adapter.setList(response.getData()),
                            throwable -> Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show());
        }

        /**
         * A new bean is built from the tapped note instead of reusing paramsBean. The editor then
         * gets that note's own system, resource and material even when the list was opened without
         * them.
         */
        private void openNote(NoteSaveBody note) {
            NoteBuildParamsBean bean = new NoteBuildParamsBean();
            bean.setSysID(note.getSysID());
            bean.setResourceID(note.getResourceID());
            bean.setMaterialID(note.getMaterialID());
            bean.setMaterialName(note.getMaterialName());
            Intent intent = new Intent(this, TocAINoteEditActivity.class);
            intent.putExtra("params", bean);
            intent.putExtra("content", note.getNoteContent());
            intent.putExtra("NoteID", note.getNoteID());
            startActivity(intent);
        }
    }
}
