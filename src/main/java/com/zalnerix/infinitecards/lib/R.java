package com.zalnerix.infinitecards.lib;

public final class R {
   private R() {}

   public static final class attr {
      public static final int animAddRemoveDelay = 2130968646;
      public static final int animAddRemoveDuration = 2130968647;
      public static final int animDuration = 2130968649;
      public static final int animType = 2130968651;
      public static final int cardRatio = 2130968825;

      private attr() {}
   }

   public static final class id {
      public static final int front = 2131362949;
      public static final int frontToLast = 2131362950;
      public static final int switchPosition = 2131364598;

      private id() {}
   }

   public static final class string {
      public static final int app_name = 2131886153;

      private string() {}
   }

   public static final class styleable {
      public static final int[] InfiniteCardView = new int[]{2130968646, 2130968647, 2130968649, 2130968651, 2130968825};
      public static final int InfiniteCardView_animAddRemoveDelay = 0;
      public static final int InfiniteCardView_animAddRemoveDuration = 1;
      public static final int InfiniteCardView_animDuration = 2;
      public static final int InfiniteCardView_animType = 3;
      public static final int InfiniteCardView_cardRatio = 4;

      private styleable() {}
   }
}
