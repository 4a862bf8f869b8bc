/*
 * Adapter that renders a list of word entries in a RecyclerView and lets the user play their US or
 * UK pronunciation. For each row, initData builds one styled text in tv_explain from the word
 * number, the word, the phonetic labels with speaker icons, the meanings and the explanation.
 * Tapping a phonetic label or icon calls startPlayUrl, which passes the voice URL to the host's
 * VolumePlayCallBack. The host's state callbacks then set playIndex and playState and rebind every
 * row, which starts or stops the speaker animation. The collect, search and swipe-delete buttons
 * go through one debounced onClick to OnWordOperateCallBack, with codes 0, 1 and 2.
 */
package zenreren.com.learningbaselib.view.adapter;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.klgcourseware.entity.WordEngCxAndExplain;
import com.zenreren.klgcourseware.entity.bean.KlgCommonBean;
import com.zenreren.klgcourseware.ui.widget.VolumeAlignImageSpan;
import com.zenreren.klgcourseware.utils.UniCodeUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import zenreren.com.learningbaselib.R;
import zenreren.com.learningbaselib.listener.OnWordOperateCallBack;
import zenreren.com.learningbaselib.listener.VolumePlayStateCallBack;
import zenreren.com.learningbaselib.utils.ToolsUtils;
import zenreren.com.learningbaselib.widget.FontsUtil;
import zenreren.com.learningbaselib.widget.RoundBackgroundColorSpan;

public class WordPublicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and read on every bind and click, so any change to this list must be
     * followed by a notify call on the adapter.
     */
    List<KlgCommonBean> klgCommonBeanList;
    private OnWordOperateCallBack onWordOperateCallBack;
    /**
     * When true, initData hides both the search and the collection icons; it takes effect only on
     * the next bind.
     */
    private boolean isOnlyBrowse;

    /**
     * Adapter position of the row whose voice the host reported as prepared, or -1 when nothing is
     * playing; only the callbacks created in startPlayUrl write it.
     */
    private int playIndex = -1;
    /**
     * 1 means the US voice is playing, 2 the UK voice, and -1 means none; it is read together with
     * playIndex during binding.
     */
    private int playState = -1;
    /**
     * These are held weakly, so release() does nothing once the span or the TextView has been
     * garbage-collected.
     */
    private WeakReference<VolumeAlignImageSpan> mPlayingImgSpan;
    private WeakReference<TextView> mPlayingTv;
    private boolean enableOpenCollect;
    /**
     * Read only in the WordViewHold constructor, so changing it affects only holders created
     * afterwards, not rows already on screen.
     */
    private boolean enableDeletCollectWord;
    /**
     * Time of the last accepted pronunciation tap, used by startPlayUrl's 500 ms debounce; it is
     * separate from each holder's own button-click timer.
     */
    private long time;

    public void setEnableOpenCollect(boolean enableOpenCollect){
        this.enableOpenCollect = enableOpenCollect;
    }

    public void setEnableDeletCollectWord(boolean enableDeletCollectWord){
        this.enableDeletCollectWord = enableDeletCollectWord;
    }

    public WordPublicAdapter(List<KlgCommonBean> klgCommonBeanList){
        this.klgCommonBeanList = klgCommonBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fsbl_list_item_public_word,parent,false);
        return new WordViewHold(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((WordViewHold)holder).initData(position, klgCommonBeanList.get(position), isOnlyBrowse);
    }

    @Override
    public int getItemCount() {
        return klgCommonBeanList.size();
    }

    /**
     * Row holder that owns the row's views and two speaker spans, and routes button clicks to the
     * adapter's OnWordOperateCallBack.
     */
    private class WordViewHold extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tv_klgType;
        public TextView tv_phonetic;
        public TextView tv_klg;
        public TextView tv_explain;
        public ImageView img_search;
        public ImageView img_collection;
        public SwipeMenuLayout swipeMenuLayout;
        /**
         * Each holder has its own US and UK spans, so animating one row never touches another
         * row's spans; both are built from the same decoded bitmap.
         */
        public VolumeAlignImageSpan usImgSpan;
        public VolumeAlignImageSpan unImgSpan;
        /**
         * Per-holder time of the last accepted button click, used by the 500 ms debounce in
         * onClick.
         */
        private long time;

        public WordViewHold(View v) {
            super(v);
            tv_klgType = v.findViewById(R.id.tv_klg_type);
            tv_phonetic = v.findViewById(R.id.tv_phonetic);
            tv_klg = v.findViewById(R.id.tv_klg);
            tv_explain = v.findViewById(R.id.tv_explain);
            img_search = v.findViewById(R.id.img_search);
            img_collection = v.findViewById(R.id.img_collection);
            swipeMenuLayout = v.findViewById(R.id.swipe_layout);
            // Swipe is fixed when the holder is created, so a later setEnableDeletCollectWord
            // reaches only new holders.
            swipeMenuLayout.setSwipeEnable(enableDeletCollectWord);
            img_search.setOnClickListener(this);
            img_collection.setOnClickListener(this);

            // The bitmap is decoded once per holder, not on every bind.
            Bitmap bitmap = BitmapFactory.decodeResource(v.getContext().getResources(), R.drawable.klg_volume_cyan_4);
            usImgSpan = new VolumeAlignImageSpan(v.getContext(),bitmap);
            unImgSpan = new VolumeAlignImageSpan(v.getContext(),bitmap);

            // right_view is a button in the swipe menu; onClick reports it as code 2 and then
            // closes the menu.
            v.findViewById(R.id.right_view).setOnClickListener(this);
        }


        /**
         * Writes everything but the header into tv_explain as one SpannableStringBuilder, in this
         * order: index, word, phonetics and icons, meanings, explanation. tv_klg and tv_phonetic
         * get hidden at the end.
         */
        private void initData(int position, KlgCommonBean itemData, boolean isOnlyBrowse) {
            tv_klgType.setVisibility(itemData.isShowHead()?View.VISIBLE : View.GONE);
            if(itemData.isShowHead()){
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(itemData.getHeadName());
                // The count suffix is orange; for example, a total count of 12 appends " (12个)"
                // after the head name.
                SpannableString ss = new SpannableString(" ("+itemData.getTotalCount()+"个)");
                ss.setSpan(new ForegroundColorSpan(0xffff6600),0,ss.length(),SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(ss);
                tv_klgType.setText(ssb);
            }else{
                tv_klgType.setText(itemData.getHeadName());
            }
            // The divider is hidden only on the row that is last at bind time, judged from the
            // list size at that moment.
            itemView.findViewById(R.id.bottom_line).setVisibility(position==klgCommonBeanList.size()-1?View.INVISIBLE:View.VISIBLE);

            String klgName = itemData.getKlgName();
            Spanned explain = Html.fromHtml(itemData.getExplain());
            // When the raw explanation equals the klg_no_meaning string resource, the explanation
            // is dropped, so no explanation line is added later.
            if (TextUtils.equals(itemData.getExplain(), tv_explain.getResources().getString(R.string.klg_no_meaning))) {
                explain = new SpannableString("");
            }
            tv_klg.setText(klgName);
            SpannableStringBuilder wordEngCxAndExplainStringBuilder = new SpannableStringBuilder();
            List<WordEngCxAndExplain> wordEngCxAndExplainList = itemData.getWordEngCxAndExplainList();
            // Each entry's part of speech is appended, followed by its meanings parsed from HTML,
            // with no separators added. Each entry's meanings list is read without a null check,
            // so it must not be null.
            if(wordEngCxAndExplainList!=null&&wordEngCxAndExplainList.size()>0){
                int size = wordEngCxAndExplainList.size();
                for(int i=0;i<size;i++){
                    if(!TextUtils.isEmpty(wordEngCxAndExplainList.get(i).getCx())){
                        wordEngCxAndExplainStringBuilder.append(wordEngCxAndExplainList.get(i).getCx());
                    }
                    List<String> strings = wordEngCxAndExplainList.get(i).getMeanings();
                    for(int j=0;j<strings.size();j++){
                        wordEngCxAndExplainStringBuilder.append(Html.fromHtml(strings.get(j)));
                    }
                }
            }

            // Strips a single trailing semicolon; for example, "n. apple;" becomes "n. apple".
            if (explain.toString().endsWith(";")) {
                explain = new SpannableString(explain.subSequence(0, explain.length() - 1));
            }

            Log.e("pm","position:"+position+"\n"+explain.toString());
            SpannableStringBuilder ssb = new SpannableStringBuilder();

            // Grey number prefix, such as "3. " for word index 3.
            SpannableString position1 = new SpannableString((itemData.getWordIndex()) + ". ");
            position1.setSpan(new ForegroundColorSpan(0xff989898), 0, position1.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(position1);

            String unCoding = "";
            unCoding += UniCodeUtils.convertToChinese(itemData.getUn_phonetic());
            String usCoding = "";
            usCoding += UniCodeUtils.convertToChinese(itemData.getUs_phonetic());

            StringBuilder usPhonetic = new StringBuilder();
            StringBuilder unPhonetic = new StringBuilder();
            // A label is built when either the phonetic text or a voice URL exists, so an entry
            // that has a voice but no phonetic still shows "美 " and can be tapped.
            if(!TextUtils.isEmpty(usCoding)||!TextUtils.isEmpty(itemData.getUs_voice())){
                usPhonetic.append("美 ").append((usCoding.trim()));
            }
            if(!TextUtils.isEmpty(unCoding)||!TextUtils.isEmpty(itemData.getUn_voice())){
                unPhonetic.append("英 ").append((unCoding.trim()));
            }

            // The middle character of " l " is covered by the speaker image span at index 1 to 2;
            // the spaces on either side pad the icon.
            SpannableString usSs = new SpannableString(" l ");
            SpannableString unSs = new SpannableString(" l ");
            usSs.setSpan(usImgSpan,1,2,SPAN_EXCLUSIVE_EXCLUSIVE);
            unSs.setSpan(unImgSpan,1,2,SPAN_EXCLUSIVE_EXCLUSIVE);

            //播放的是这一项
            if(playIndex==position){
                //美式发音
                if(playState==1){
                    // This calls the adapter's release(), which stops the span animated before,
                    // possibly in another row, before this row's span is recorded and started.
                    release();
                    mPlayingImgSpan = new WeakReference<>(usImgSpan);
                    mPlayingTv = new WeakReference<>(tv_explain);
                    usImgSpan.startVolumeAnimation(tv_explain);
                    unImgSpan.destoryVolumeImageSpan(tv_explain);
                }else if(playState==2){//英式发音
                    release();
                    usImgSpan.destoryVolumeImageSpan(tv_explain);
                    mPlayingImgSpan = new WeakReference<>(unImgSpan);
                    mPlayingTv = new WeakReference<>(tv_explain);
                    unImgSpan.startVolumeAnimation(tv_explain);
                }else{
                    usImgSpan.destoryVolumeImageSpan(tv_explain);
                    unImgSpan.destoryVolumeImageSpan(tv_explain);
                }
            }else{
                usImgSpan.destoryVolumeImageSpan(tv_explain);
                unImgSpan.destoryVolumeImageSpan(tv_explain);
            }

            SpannableString klgSs = new SpannableString(klgName);

            SpannableString usPho = new SpannableString(usPhonetic.toString());//英式、美式音标
            SpannableString unPho = new SpannableString(unPhonetic.toString());//英式、美式音标

            SpannableString explainSS = new SpannableString(explain);
            // The true flag makes the size in dip: 20 on a pad, 17 otherwise.
            klgSs.setSpan(new AbsoluteSizeSpan(ToolsUtils.isPad(itemView.getContext()) ? 20 : 17,true), 0, klgName.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            klgSs.setSpan(new ForegroundColorSpan(Color.parseColor("#282828")), 0, klgName.length(), SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置音标的样式
            usPho.setSpan(new AbsoluteSizeSpan(ToolsUtils.isPad(itemView.getContext()) ? 15 : 13,true), 0, usPhonetic.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            unPho.setSpan(new AbsoluteSizeSpan(ToolsUtils.isPad(itemView.getContext()) ? 15 : 13,true), 0, unPhonetic.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置音标span背景颜色
            RoundBackgroundColorSpan spUs = new RoundBackgroundColorSpan(Color.parseColor("#f2f2f2"), Color.parseColor("#656565"));
            RoundBackgroundColorSpan spUn = new RoundBackgroundColorSpan(Color.parseColor("#f2f2f2"), Color.parseColor("#656565"));
            usPho.setSpan(spUs, 0, usPhonetic.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            unPho.setSpan(spUn, 0, unPhonetic.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置音标的字体
            try {
                usPho.setSpan(FontsUtil.getInstance(itemView.getContext()).getMyNumTypefaceSpan(), 0, usPhonetic.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                unPho.setSpan(FontsUtil.getInstance(itemView.getContext()).getMyNumTypefaceSpan(), 0, unPhonetic.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //解析的字体样式
            explainSS.setSpan(new ForegroundColorSpan(Color.parseColor("#656565")), 0, explain.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            explainSS.setSpan(new AbsoluteSizeSpan(ToolsUtils.isPad(itemView.getContext()) ? 15 : 13,true), 0, explain.length(), SPAN_EXCLUSIVE_EXCLUSIVE);

            wordEngCxAndExplainStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#656565")), 0, wordEngCxAndExplainStringBuilder.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            wordEngCxAndExplainStringBuilder.setSpan(new AbsoluteSizeSpan(ToolsUtils.isPad(itemView.getContext()) ? 15 : 13,true), 0, wordEngCxAndExplainStringBuilder.length(), SPAN_EXCLUSIVE_EXCLUSIVE);


            ssb.append(klgSs);
            // The phonetic block appears only when at least one label exists. It follows the word
            // after two spaces on a pad and on its own line elsewhere.
            if (!TextUtils.isEmpty(usPhonetic.toString())||!TextUtils.isEmpty(unPhonetic.toString())) {
                if (ToolsUtils.isPad(itemView.getContext())) {
                    ssb.append("  ");
                } else {
                    ssb.append("\n");
                }
                // This is true exactly when the US label was built. The label is made tappable
                // only when a US voice URL exists.
                if (!TextUtils.isEmpty(usPhonetic.toString())||!TextUtils.isEmpty(itemData.getUs_voice())) {
                    if(!TextUtils.isEmpty(itemData.getUs_voice())){
                        // position is captured when the row is bound, so the tap plays that
                        // position's US voice (state 1); updateDrawState only removes the link
                        // underline.
                        usPho.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                Log.e("eeee","点击了美式发音");
                                startPlayUrl(position,1);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);

                            }
                        }, 0, usPho.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    ssb.append(usPho);
                }

                // The speaker icon plays the same US voice. Without a voice, three spaces stand in
                // for the icon so the UK label stays apart.
                if(!TextUtils.isEmpty(itemData.getUs_voice())){
                    usSs.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Log.e("eeee","点击了音式发音");
                            startPlayUrl(position,1);
                        }
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    }, 0, usSs.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(usSs);
                }else{
                    ssb.append("   ");
                }



                if (!TextUtils.isEmpty(unPhonetic.toString())||!TextUtils.isEmpty(itemData.getUn_voice())) {
                    if(!TextUtils.isEmpty(itemData.getUn_voice())){
                        // The tap plays the UK voice (state 2) for the position captured at bind
                        // time.
                        unPho.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                Log.e("eeee","点击了音式发音");
                                startPlayUrl(position,2);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }
                        }, 0, unPho.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The widths of both labels and both icons are added using tv_explain's base
                    // paint, so the span font sizes are not taken into account.
                    float width = 0f;
                    //判断换行
                    if(!TextUtils.isEmpty(usPhonetic)){
                        width += tv_explain.getPaint().measureText(usPhonetic.toString());
                    }
                    if(!TextUtils.isEmpty(itemData.getUs_voice())){
                        width += tv_explain.getPaint().measureText(usSs.toString());
                    }
                    if(!TextUtils.isEmpty(unPhonetic)){
                        width += tv_explain.getPaint().measureText(unPhonetic.toString());
                    }
                    if(!TextUtils.isEmpty(itemData.getUn_voice())){
                        width += tv_explain.getPaint().measureText(unSs.toString());
                    }
                    Log.e("12321",getBindingAdapterPosition()+" content width:"+tv_explain.getWidth()+"\n:"+width);
                    // getWidth() is 0 before the first layout, so no break is added then.
                    // Otherwise 65 px of slack is allowed; for example, a 600 px view against 700
                    // px of content gives 665 < 700, so the UK label moves to a new line.
                    int tvw = tv_explain.getWidth();
                    if(tvw>0){
                        tvw+=65;
                        if(tvw<width){
                            ssb.append("\n");
                        }
                    }

                    ssb.append(unPho);
                }

                // Unlike the US side, no spacer is added when the UK voice is missing, because
                // nothing follows the icon on that line.
                if(!TextUtils.isEmpty(itemData.getUn_voice())){
                    unSs.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Log.e("eeee","点击了音式发音");
                            startPlayUrl(position,2);
                        }
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                        }
                    }, 0, unSs.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(unSs);
                }
            }

            // The meanings and the explanation each start on a new line, and only when they are
            // non-empty.
            if (!TextUtils.isEmpty(wordEngCxAndExplainStringBuilder)) {
                ssb.append("\n");
                ssb.append(wordEngCxAndExplainStringBuilder);
            }

            if (!TextUtils.isEmpty(explain)) {
                ssb.append("\n");
                ssb.append(explainSS);
            }

            if(enableOpenCollect){
                // A collect flag of 0 picks the white icon; any other value picks the blue one.
                img_collection.setImageResource(itemData.getIsCollectWord()==0?R.mipmap.fsbl_icon_save_white:R.mipmap.fsbl_icon_save_blue);
                img_collection.setVisibility(View.VISIBLE);
            }else{
                img_collection.setVisibility(View.GONE);
            }

            // LinkMovementMethod is required for the ClickableSpans to receive taps inside the
            // TextView.
            tv_explain.setMovementMethod(LinkMovementMethod.getInstance());
            tv_explain.setText(ssb);

            tv_phonetic.setVisibility(View.GONE);
            tv_klg.setVisibility(View.GONE);
            // Browse-only mode overrides the collection visibility set just above.
            if (isOnlyBrowse) {
                img_search.setVisibility(View.GONE);
                img_collection.setVisibility(View.GONE);
            } else {
                img_search.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            // Taps within 500 ms of the last accepted one are ignored, and so is every tap while
            // no callback is set; the timer is not updated in that case.
            if(System.currentTimeMillis()-time<500||onWordOperateCallBack==null) return;
            time = System.currentTimeMillis();
            int position = getAdapterPosition();
            Log.e("pm", "position:" + position);
            // NO_POSITION appears while the row is being removed or before layout has caught up;
            // the timer has already been updated, so the tap is still consumed.
            if (position == RecyclerView.NO_POSITION) return;
            // The callback codes are 0 for collect, 1 for search and 2 for the swipe-menu delete
            // button.
            if (view.getId() == R.id.img_collection) {
                onWordOperateCallBack.onItemClick(klgCommonBeanList.get(position), position, 0);
            } else if (view.getId() == R.id.img_search) {
                onWordOperateCallBack.onItemClick(klgCommonBeanList.get(position), position, 1);
            } else if(view.getId() == R.id.right_view){
                onWordOperateCallBack.onItemClick(klgCommonBeanList.get(position), position, 2);
                swipeMenuLayout.smoothCloseRightMenu();
            }
        }
    }

    public void setOnWordOperateCallBack(OnWordOperateCallBack onWordOperateCallBack) {
        this.onWordOperateCallBack = onWordOperateCallBack;
    }

    /**
     * No notify is issued, so rows already bound keep their icons until they are rebound.
     */
    public void setIsOnlyBrowse(boolean isBrowse) {
        this.isOnlyBrowse = isBrowse;
    }


    private VolumePlayCallBack volumePlayCallBack;
    /**
     * The host plays the URL and reports its progress through the VolumePlayStateCallBack it is
     * given.
     */
    public interface VolumePlayCallBack{
        void onVolumePlay(String url, VolumePlayStateCallBack volumePlayStateCallBack);
    }

    public void setVolumePlayCallBack(VolumePlayCallBack volumePlayCallBack){
        this.volumePlayCallBack = volumePlayCallBack;
    }

    /**
     * There is one adapter-wide 500 ms debounce for all rows, updated even when no play callback
     * is set. State 1 picks the US voice and any other state the UK voice.
     */
    private void startPlayUrl(int position, int state){
        if(System.currentTimeMillis()-time<500) return;
        time = System.currentTimeMillis();
        KlgCommonBean klgCommonBean = klgCommonBeanList.get(position);
        String voice = klgCommonBean.getUn_voice();
        if(state==1){
            voice = klgCommonBean.getUs_voice();
        }
        if(volumePlayCallBack!=null){
            volumePlayCallBack.onVolumePlay(voice, new VolumePlayStateCallBack() {
                @Override
                public void onPraparedVolume() {
                    // Once prepared, every row is rebound, so this row starts its span animation
                    // and the previously playing row stops.
                    playIndex = position;
                    playState = state;
                    notifyDataSetChanged();
                }

                @Override
                public void onCompleteVolume() {
                    // Completion resets to -1, and the full rebind stops every animation.
                    playIndex =-1;
                    playState =-1;
                    notifyDataSetChanged();
                }


                @Override
                public void onPauseVolume() {
                    // A pause has the same effect as completion.
                    playIndex =-1;
                    playState =-1;
                    notifyDataSetChanged();
                }

                @Override
                public void release() {

                }
            });
        }
    }

    /**
     * Stops the last started speaker animation on its TextView when both are still reachable; the
     * host can call it directly. It does not reset playIndex or playState, so rebinding the
     * playing row starts the animation again.
     */
    public void release(){
        Log.e("Robin","release");
        if(mPlayingImgSpan!=null&&mPlayingImgSpan.get()!=null){
            if(mPlayingTv!=null&&mPlayingTv.get()!=null){
                mPlayingImgSpan.get().destoryVolumeImageSpan(mPlayingTv.get());
            }
        }
    }
}
