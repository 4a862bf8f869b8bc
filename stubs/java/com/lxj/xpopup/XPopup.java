// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): the builder that sets a
// popup's options and hands the popup back ready to show.
package com.lxj.xpopup;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private boolean enableDrag = true;
        private boolean moveUpToKeyboard = true;
        private boolean destroyOnDismiss;
        private boolean dismissOnTouchOutside = true;

        /**
         * The library's Builder takes a Context (new XPopup.Builder(context)); this stub's takes
         * none.
         */
        public Builder() {
        }

        public Builder enableDrag(boolean enableDrag) {
            this.enableDrag = enableDrag;
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            this.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            this.destroyOnDismiss = destroyOnDismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            // enableDrag is passed on, but applyOptions in this stub ignores it, so no popup here
            // can be dragged.
            popupView.applyOptions(dismissOnTouchOutside, destroyOnDismiss, moveUpToKeyboard, enableDrag);
            return popupView;
        }
    }
}
