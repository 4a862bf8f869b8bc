/*
 * Runs an exam paper's listening sequence, an ordered list of audio items. Type 0 items are played
 * from downloaded files, and every other type is timed in the background with a one-second
 * countdown. tryPlay checks that items remain and hands the work to a background thread, which
 * starts the item at the played-count index through playItem. When an item ends, by file
 * completion or by the countdown reaching zero, changeState advances the count and stores it in
 * the Memo1 field of DataCache.sOutSideTest, and next decides whether to play the following item
 * or stop. The constructor restores the played count and the seek offset so a resumed exam
 * continues inside the same item, and every callback runs on the UI thread.
 */
package com.zenreren.ai.test.examination.dao;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.zenreren.ai.test.base.lib.AudioPlayerCore;
import com.zenreren.ai.test.base.lib.Constant;
import com.zenreren.ai.test.base.lib.FileManager;
import com.zenreren.ai.test.base.lib.Global;
import com.zenreren.ai.test.base.lib.JsonUtil;
import com.zenreren.ai.test.base.lib.MD5;
import com.zenreren.ai.test.base.lib.ToastUtil;
import com.zenreren.ai.test.base.widget.log.LogDataUtil;
import com.zenreren.ai.test.base.widget.log.LogRecordManager;
import com.zenreren.ai.test.base.widget.log.bean.LogicLog;
import com.zenreren.ai.test.examination.bean.AnswerStepConfigure;
import com.zenreren.ai.test.examination.bean.exam.Mode1;
import com.zenreren.ai.test.examination.util.DataCache;
import com.zenreren.ai.test.question.model.entity.AudioItem;
import com.zenreren.ai.test.question.model.entity.PaperInfoX;
import com.zenreren.answer.model.ConstantBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Each constructor call registers the new object in a static field, so the most recently created
 * player is the one other code reaches through getInstance.
 */
public class XAudioPlayer {
    private static final String TAG = XAudioPlayer.class.getName();

    /**
     * Returns null before any player is constructed and after release.
     */
    public static XAudioPlayer getInstance() {
        return sAudioPlayer;
    }

    private static XAudioPlayer sAudioPlayer;
    private final PaperInfoX mPaperInfoX;
    private final OnAudioPlayStateChangeCallbackX mCallback;
    /**
     * Seconds left for the current timed item; the posted ticker lowers it by one each second, and
     * getCurrentSeekPosition derives the elapsed time from it.
     */
    private int mWaitTime;
    /**
     * Kind, question and child indexes of the item last started; playItem compares them with the
     * next item to detect question and child changes.
     */
    private final int[] mLastPosition = new int[3];
    private String mTaskId;
    private String mPaperId;
    private AudioPlayerCore mPlayerCore;
    /**
     * A null value means nothing has played since tryJumpToFirstListenerQuestion, so playItem
     * treats the next item as both a new question and a new child.
     */
    private AudioItem mLastAudioItem;
    /**
     * Volatile because it is read on the UI thread and written from background threads and timer
     * callbacks.
     */
    private volatile boolean mIsPlaying;
    /**
     * Number of finished items, which is also the index of the item to play next; it equals the
     * list size once every item has finished.
     */
    private volatile int mPlayedAudioSize;//已播放音频数，作为音频列表的下标

    public XAudioPlayer(PaperInfoX paperInfo, OnAudioPlayStateChangeCallbackX callback) {
        mPaperInfoX = paperInfo;
        mCallback = callback;
        //恢复播放记录
        if (DataCache.sOutSideTest != null) {
            // Memo1 holds the JSON written by changeState, so a restart resumes from the first
            // unfinished item.
            String exData = DataCache.sOutSideTest.getsMemo1();//Memo1存放播放进度
            if (!TextUtils.isEmpty(exData)) {
                Mode1 mem1 = JsonUtil.parseJson(exData, Mode1.class);
                if (mem1 != null) {
                    mPlayedAudioSize = mem1.getPlayedAudioSize();
                }
            }
            //设置参数
            setParameter(DataCache.sOutSideTest.getExamInfo().getExamID(), DataCache.sOutSideTest.getsPaperID());
            //MediaPlayer必须先回调onPrepared，才能seekTo有效；在文件较大的情况回调onPrepared耗时，若在回调onPrepared之前seekTo，会seek无效
            mInitSeekPosition = DataCache.sOutSideTest.getnItemPassTime() * 1000;
        }
        //创建播放器
        mPlayerCore = new AudioPlayerCore();

        // Registering only at the end means getInstance never returns a player whose fields are
        // not yet set.
        sAudioPlayer = this;
    }

    /**
     * The task and paper ids are joined and hashed into the download subdirectory name, so both
     * must be set before any file path is built.
     */
    public void setParameter(String taskId, String paperId) {
        mTaskId = taskId;
        mPaperId = paperId;
    }

    public int getPlayedAudioSize() {
        return mPlayedAudioSize;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    /**
     * Millisecond offset into the current item that was restored from the saved pass time; it is
     * used once and then set to 0, by onPrepared for audio items or by playItem for timed items.
     */
    private int mInitSeekPosition;

    /**
     * Reports the milliseconds elapsed in the current item, or 0 when nothing is playing or every
     * item has finished.
     */
    public int getCurrentSeekPosition() {
        if (!mIsPlaying) {
            return 0;
        }
        if (mPlayerCore == null) {
            return 0;
        }
        ArrayList<AudioItem> audioItems = mPaperInfoX.getAudioItems();
        if (audioItems == null || mPlayedAudioSize >= audioItems.size()) {
            return 0;//已没有播放音频
        }
        AudioItem audioItem = audioItems.get(mPlayedAudioSize);
        int type = audioItem.getType();
        int duration = audioItem.getDuration();//s
        //type=0,返回player.seekPosition//ms
        if (type == 0) {
            // Until the player reports that it is playing, the pending resume offset is returned,
            // so a position saved during preparation is not lost.
            int position = mInitSeekPosition;//ms
            if (mPlayerCore.isPlaying()) {
                MediaPlayer player = mPlayerCore.getMediaPlayer();
                if (player != null) {
                    position = player.getCurrentPosition();
                }
            }
            return position;
        }
        //type=2,返回（duration-onCountDown.count）(约等于计时)//ms
        int count = duration - mWaitTime;//s
        // Clamped so that a wait time larger than the item's duration never yields a negative
        // position.
        if (count < 0) {
            count = 0;
        }
        return count * 1000;
    }

    /**
     * 尝试播放
     *
     * 根据所给的大题、小题、子题信息，寻找要跳转到第一个听力题
     */
    public void tryPlay(int kindIndex, int quesIndex, int childIndex) {
        // Calls made while playback is running are ignored and send no callback.
        if (mIsPlaying) {
            return;//已在播放中
        }
        ArrayList<AudioItem> audioItems = mPaperInfoX.getAudioItems();
        // Imported papers are handled only by playAudioOfImportPaper, so here they fall through to
        // noAudioPlayTask, as an empty list or a finished list does.
        if (audioItems != null && !audioItems.isEmpty() && mPlayedAudioSize < audioItems.size() && !mPaperInfoX.isImportPaper()) {
            int[] indexs = {kindIndex, quesIndex, childIndex};
            // The search runs on a background thread; the target method is synchronized and
            // re-checks mIsPlaying, so two quick calls start playback only once.
            Global.submit(new Runnable() {
                @Override
                public void run() {
                    tryJumpToFirstListenerQuestion(indexs);
                }
            });
        } else {
            Global.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCallback.noAudioPlayTask();
                }
            });
        }
    }

    /**
     * 尝试跳转到 第一个听力题
     *
     * @param indexs
     */
    private synchronized void tryJumpToFirstListenerQuestion(int[] indexs) {
        if (mIsPlaying) {
            return;
        }
        //步骤配置
        if (DataCache.sAnswerStepConfigures != null) {
            // The active answer step limits how many items may play; once the played count reaches
            // that step's audio index there is nothing to play.
            AnswerStepConfigure answerStepConfigure = DataCache.sAnswerStepConfigures.get(DataCache.sCustomizeStep);
            if (mPlayedAudioSize >= answerStepConfigure.getPlayedAudioIndex()) {
                Global.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.noAudioPlayTask();
                    }
                });
                return;//已在范围外
            }
        }
        ArrayList<AudioItem> audioItems = mPaperInfoX.getAudioItems();
        AudioItem startItem = audioItems.get(0);
        AudioItem endItem = audioItems.get(audioItems.size() - 1);
        // Only the kind index is checked. It must lie between the first and the last item's kinds
        // and also match an item exactly; for example, with item kinds 2, 2, 4 a request for kind
        // 3 is in range but not contained.
        if (indexs[0] >= startItem.getKindIndex() && indexs[0] <= endItem.getKindIndex()) {
            boolean contain = false;
            for (AudioItem audioItem : audioItems) {
                if (indexs[0] == audioItem.getKindIndex()) {
                    contain = true;
                    break;
                }
            }
            if (!contain) {
                Global.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.noAudioPlayTask();
                    }
                });
                return;//不包含
            }
            //播放音频列表（音频项没有内容，只有索引及播放参数）
            int position = mPlayedAudioSize;
            AudioItem audioItem = audioItems.get(position);
            // Seeding the last position with the item's own indexes, and then clearing
            // mLastAudioItem, makes playItem send both the question-jump and the play-state events
            // for this first item.
            mLastPosition[0] = audioItem.getKindIndex();
            mLastPosition[1] = audioItem.getQuesIndex();
            mLastPosition[2] = audioItem.getChildIndex();
            // The state is set before playItem so the submit button is hidden while the first item
            // starts.
            setPlayState(true);
            mLastAudioItem = null;
            playItem();
            // The volume check only warns; playback has already started.
            if (!AudioPlayerCore.hasOkVolume(Constant.sContext)) {
                Global.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.warning("音量过小，请将声音调整到合适大小！");
                    }
                });
            }
            return;
        }
        Global.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallback.noAudioPlayTask();
            }
        });
    }

    /**
     * 播放指定下标的音频
     */
    private void playItem() {
        // The listener is installed once and is reused for every item; playAudioOfImportPaper
        // replaces it with its own.
        if (mPlayerCore != null && mPlayerCore.getListener() == null) {
            mPlayerCore.setListener(new AudioPlayerCore.OnStateUpdateAdapter() {
                @Override
                public void onPrepared(int duration) {
                    // Converts the resume offset into a whole percentage of the duration, because
                    // seekTo takes a value out of 100. For example, 45000 ms of 180000 ms gives
                    // 25, so seekTo(25, 100) is called.
                    if (mInitSeekPosition <= 0) {
                        return;
                    }

                    double wholePosition = mInitSeekPosition * 1.0;
                    double wholeDuration = duration * 1.0;
                    double percent = wholePosition / wholeDuration * 100;
                    // The offset is cleared before seeking so later items start from their
                    // beginning.
                    mInitSeekPosition = 0;

                    double doublePercent = percent;
                    int intPercent = (int) doublePercent;
                    // Offsets under one percent truncate to 0, and no seek is made.
                    if (mPlayerCore != null && intPercent > 0) {
                        mPlayerCore.seekTo(intPercent, 100);
                    }
                }

                @Override
                public void onCompletion() {
                    // The count must advance first, because next reads the finished item at index
                    // count minus one.
                    changeState();
                    next();
                }

                @Override
                public void onError() {
                    // The log is written off the UI thread while the toast goes to the UI thread;
                    // neither the played count nor the playing flag changes here.
                    Global.submit(new Runnable() {
                        @Override
                        public void run() {
                            saveErrorLog();
                        }
                    });

                    Global.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.warning("听力播放失败，请联系管理员老师！");
                        }
                    });
                }

                // Records the ids, the file name, the path rebuilt exactly as playItem builds it,
                // the file size, the index and the player's error message in a logic log.
                private void saveErrorLog() {
                    ArrayList<AudioItem> audioItems = mPaperInfoX.getAudioItems();
                    AudioItem audioItem = audioItems.get(mPlayedAudioSize);
                    String name = audioItem.getName();

                    String downDir = FileManager.getDir(FileManager.getRootDir(), "download");
                    String childDir = FileManager.getDir(downDir, MD5.string2Md5(mTaskId + mPaperId));
                    File file = FileManager.getFile(childDir, name);

                    Map<Object, Object> map = new HashMap<>();
                    map.put("TaskId", mTaskId);
                    map.put("PaperId", mPaperId);
                    map.put("audioName", name);
                    map.put("localFile", file.getAbsolutePath());
                    map.put("size", file.length());
                    map.put("mPlayedAudioSize", mPlayedAudioSize);
                    map.put("error", mPlayerCore.getErrorMsg());

                    LogicLog logicLog = new LogicLog().setDescribe("听力播放失败")
                            .setCodeSource(TAG)
                            .setSourceMsg(JsonUtil.toJson(audioItems))
                            .setDataStatement(JsonUtil.toJson(map));

                    LogRecordManager logRecordManager = new LogRecordManager(Constant.sContext);
                    logRecordManager.saveLog(LogDataUtil.createLogicLog(logicLog));
                }
            });
        }

        // Always plays the item at the played count, so the caller must make sure the count is
        // below the list size.
        AudioItem audioItem = mPaperInfoX.getAudioItems().get(mPlayedAudioSize);
        int type = audioItem.getType();
        String fileName = audioItem.getName();
        int time = audioItem.getDuration();//s
        int kind = audioItem.getKindIndex();
        int ques = audioItem.getQuesIndex();
        int child = audioItem.getChildIndex();

        int itemType = audioItem.getItemType();
        boolean isDiffQues = false;
        int lastType = 0;
        // A previous item means question-change detection compares against it; without one, the
        // item counts as a new question.
        if (mLastAudioItem != null) {
            lastType = mLastAudioItem.getType();
            if (mLastPosition[0] != kind || mLastPosition[1] != ques) {
                isDiffQues = true;
            } else {
                // The product of the two types is 0 when exactly one of them is type 0, so
                // switching between file audio and a timed item inside one question counts as a
                // change: types 0 and 2 give 0, while types 1 and 2 give 2 and do not.
                if (lastType != type && lastType * type == 0) {
                    isDiffQues = true;//录音结束后，只能触发一次切换小题过程
                }
            }
            if (isDiffQues) {
                // A stop event for the previous question is sent only if that question was playing
                // file audio.
                if (lastType == 0) {
                    Global.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onQuestionPlayStateChange(mLastPosition[0], mLastPosition[1], false);
                        }
                    });
                }
            }
        } else {
            isDiffQues = true;
        }
        boolean isDiffChildQues = false;
        // Any index difference, no previous item, or a different item type means the screen must
        // jump to this child.
        if (mLastPosition[0] != kind
                || mLastPosition[1] != ques
                || mLastPosition[2] != child
                || mLastAudioItem == null
                || mLastAudioItem.getItemType() != itemType) {
            isDiffChildQues = true;
        }

        // Updated before branching so the next call compares against this item.
        mLastAudioItem = audioItem;
        mLastPosition[0] = kind;
        mLastPosition[1] = ques;
        mLastPosition[2] = child;

        if (type == 0) {
            //播放音频
            String downDir = FileManager.getDir(FileManager.getRootDir(), "download");
            String childDir = FileManager.getDir(downDir, MD5.string2Md5(mTaskId + mPaperId));
            File file = FileManager.getFile(childDir, fileName);
            String path = file.getAbsolutePath();
            if (mPlayerCore != null) {
                mPlayerCore.playUrl(path);
            }

            if (isDiffChildQues) {
                //跳到不同的子题
                Global.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The last argument is true because this item plays a file.
                        mCallback.onQuestionJump(kind, ques, child, itemType, true);
                    }
                });
            }

            if (isDiffQues) {
                Global.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onQuestionPlayStateChange(kind, ques, true);
                    }
                });
            }
            return;
        }
        // For a timed item, a released player ends the sequence here, before the countdown starts.
        if (mPlayerCore == null) {
            return;
        }
        //播放器不播放音频，后台计时间
        mWaitTime = time;
        // Restores a timed item by subtracting the elapsed whole seconds; for example, a 30 s item
        // with 12500 ms restored gives 12 and a wait of 18 s.
        if (mInitSeekPosition > 0) {
            int position = mInitSeekPosition / 1000;
            mWaitTime = time - position;
            mInitSeekPosition = 0;
        }
        //播放录音
        if (isDiffChildQues) {
            //跳到不同的子题
            Global.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCallback.onQuestionJump(kind, ques, child, itemType, false);
                }
            });
        }
        // Only type 2 items publish the countdown, starting with the full remaining time.
        if (type == 2) {
            Global.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCallback.onCountdownChange(kind, ques, child, mWaitTime);
                }
            });
        }
        //当前小题要停止播放之前的小题音频
        if (isDiffQues) {
            // A timed item reports its question as not playing file audio.
            Global.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCallback.onQuestionPlayStateChange(kind, ques, false);
                }
            });
        }

        // A ticker that reposts itself every second. A wait of 3 ends on the third tick with
        // changeState and next, and a wait of 0 or less ends after the first tick. It stops
        // silently once release has cleared the player.
        Global.postDelay(new Runnable() {
            @Override
            public void run() {
                if (mPlayerCore == null) {
                    return;
                }
                --mWaitTime;
                if (type == 2) {
                    Global.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onCountdownChange(kind, ques, child, mWaitTime);
                        }
                    });
                }
                if (mWaitTime <= 0) {
                    changeState();
                    next();
                } else {
                    Global.postDelay(this, 1000);
                }
            }
        }, 1000);
    }

    /**
     * Increments the count at once, then persists it on a background thread. finalValue captures
     * the count so the write uses the value at this moment, and the existing Memo1 JSON is parsed
     * first so its other fields are kept.
     */
    private void changeState() {
        ++mPlayedAudioSize;
        if (DataCache.sOutSideTest == null) {
            return;
        }
        int finalValue = mPlayedAudioSize;
        Global.submit(new Runnable() {
            @Override
            public void run() {
                Mode1 mem1 = null;
                String exData = DataCache.sOutSideTest.getsMemo1();
                if (!TextUtils.isEmpty(exData)) {
                    mem1 = JsonUtil.parseJson(exData, Mode1.class);
                }
                if (mem1 == null) {
                    mem1 = new Mode1();
                }
                mem1.setPlayedAudioSize(finalValue);
                String toJson = JsonUtil.toJson(mem1);
                DataCache.sOutSideTest.setsMemo1(toJson);
            }
        });
    }

    /**
     * 跳到下一题
     */
    private void next() {
        ArrayList<AudioItem> audioItems = mPaperInfoX.getAudioItems();
        // changeState has already run, so count minus one is the item that just finished.
        AudioItem audioItem = audioItems.get(mPlayedAudioSize - 1);//-1避免越界
        final int currentKind = audioItem.getKindIndex();
        final int currentQues = audioItem.getQuesIndex();
        // When every item has finished, the last question's play state is cleared and the sequence
        // moves on to the next written kind.
        if (mPlayedAudioSize >= audioItems.size()) {
            Global.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCallback.onQuestionPlayStateChange(currentKind, currentQues, false);
                }
            });

            jumpToNextWriteQues(audioItem);

            return;
        }
        AudioItem nextAudioItem = audioItems.get(mPlayedAudioSize);

        final int nextKind = nextAudioItem.getKindIndex();

        //跳过整个大题
        if ((nextKind - currentKind) > 1) {
            Global.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCallback.onQuestionPlayStateChange(currentKind, currentQues, false);
                }
            });

            jumpToNextWriteQues(audioItem);
        } else {
            //未跳过整个大题
            //mPlayedAudioSize表示当前播放音频
            if (DataCache.sAnswerStepConfigures != null) {
                AnswerStepConfigure answerStepConfigure = DataCache.sAnswerStepConfigures.get(DataCache.sCustomizeStep);
                // With a step configuration, a next kind greater than the range's upper value
                // minus one stops playback; for a range ending at 3, kind 2 continues and kind 3
                // stops.
                if (nextKind > answerStepConfigure.getScrollRange()[1] - 1) {
                    Global.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onQuestionPlayStateChange(currentKind, currentQues, false);
                        }
                    });
                    setPlayState(false);
                    return;
                }
            }
            playItem();
        }
    }

    /**
     * Always clears the playing state. When step configurations exist, the steps control
     * navigation and no kind change is reported.
     */
    private void jumpToNextWriteQues(AudioItem audioItem) {
        setPlayState(false);
        if (DataCache.sAnswerStepConfigures != null) {
            return;
        }
        //跳转到下一大题
        int newKind = 1 + audioItem.getKindIndex();
        // Reports -1 when the finished kind is the last one in the paper; otherwise it reports the
        // following kind index.
        if (newKind >= mPaperInfoX.getKindList().size()) {
            Global.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCallback.onAudioPlayed(-1);
                }
            });
            return;
        }

        Global.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onAudioPlayed(newKind);
            }
        });
    }

    /**
     * Clearing the player also stops a running countdown ticker at its next tick, and clearing the
     * static field makes getInstance return null.
     */
    public void release() {
        if (mPlayerCore != null) {
            mPlayerCore.release();
            mPlayerCore = null;
        }
        //清空缓存
        sAudioPlayer = null;
    }

    private void setPlayState(boolean isPlaying) {
        mIsPlaying = isPlaying;
        // Keeping the flag update in one place keeps the submit-button setting in step with
        // mIsPlaying.
        changeCardOpenState();
    }

    private void changeCardOpenState() {
        // 播放时隐藏提交按钮，未播放时显示
        ConstantBean.Companion.getTaskControlBean().setIsAutoShowSubmitBtn(!mIsPlaying ? 1 : 0);
    }

    /**
     * Plays imported papers as one timeline measured by totalPosition in milliseconds. When more
     * than one item exists, the first item's duration is a lead-in: nothing plays until it has
     * passed, the count steps past it once, and then the last item's file plays from the remaining
     * offset. mIsPlaying is set directly, without setPlayState.
     */
    public void playAudioOfImportPaper(long totalPosition) {
        if (!mPaperInfoX.isImportPaper() || mIsPlaying) {
            return;
        }
        ArrayList<AudioItem> audioItems = mPaperInfoX.getAudioItems();
        if (audioItems == null || audioItems.isEmpty() || mPlayedAudioSize >= audioItems.size()) {
            return;
        }
        long recordDuration = 0;
        if (audioItems.size() > 1) {
            AudioItem firstAudioItem = audioItems.get(0);
            int duration = firstAudioItem.getDuration();//s
            recordDuration = (duration * 1000L);//ms
            if (totalPosition < recordDuration) {
                return;
            }
            if (mPlayedAudioSize == 0) {
                changeState();
            }
        }
        mIsPlaying = true;
        // For example, a 60 s lead-in with totalPosition 75000 gives 15000 ms, which is 5 percent
        // of a 300000 ms file.
        long played = totalPosition - recordDuration;
        AudioItem audioItem = audioItems.get((audioItems.size() - 1));
        String fileName = audioItem.getName();
        //播放音频
        String downDir = FileManager.getDir(FileManager.getRootDir(), "download");
        String childDir = FileManager.getDir(downDir, MD5.string2Md5(mTaskId + mPaperId));
        File file = FileManager.getFile(childDir, fileName);
        String path = file.getAbsolutePath();
        if (mPlayerCore != null) {
            // onCompletion here only advances the count and never calls next, so the playing flag
            // stays true after the file ends.
            mPlayerCore.setListener(new AudioPlayerCore.OnStateUpdateAdapter() {
                @Override
                public void onPrepared(int duration) {
                    double wholePosition = played * 1.0;
                    double wholeDuration = duration * 1.0;
                    double percent = wholePosition / wholeDuration * 100;
                    int intPercent = (int) percent;
                    if (mPlayerCore != null && intPercent > 0) {
                        mPlayerCore.seekTo(intPercent, 100);
                    }
                }

                @Override
                public void onCompletion() {
                    changeState();
                }

                @Override
                public void onError() {
                    Global.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.warning("听力播放失败，请联系管理员老师！");
                        }
                    });
                }
            });
            mPlayerCore.playUrl(path);
        }
    }

    /**
     * Every method is invoked on the UI thread through Global.runOnUiThread.
     */
    public interface OnAudioPlayStateChangeCallbackX {

        /**
         * The second argument is the remaining countdown, which reaches 0 or less on the final
         * tick.
         */
        void onCountdownChange(int kindIndex, int quesIndex, int childIndex, int second);

        void onQuestionPlayStateChange(int kindIndex, int quesIndex, boolean isPlaying);

        /**
         * isAudioFile is true for type 0 items and false for timed items.
         */
        void onQuestionJump(int kindIndex, int quesIndex, int childIndex, int showType, boolean isAudioFile);

        /**
         * Receives the kind to move to, or -1 when no later kind exists.
         */
        void onAudioPlayed(int nextKind);

        /**
         * Sent when a request finds nothing to play, because the list is exhausted, the kind has
         * no audio, or the step limit has been reached.
         */
        void noAudioPlayTask();
    }
}
