/*
 * Holds the progress of AppExtensionsKt.forEachToMonth across suspensions, in label and the stash
 * fields. Each resume records the result, sets the label's sign bit and re-enters forEachToMonth
 * with this same object, which continues the interrupted run.
 */
package app.alarm2;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.dorvetor.drinkwater.utils.extensions.ExtensionsKt",
   f = "Extensions.kt",
   l = 175,
   m = "forEachToMonth"
)
public final class ForEachToMonthContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object stash2;
   public Object stash3;
   public Object stash4;
   public int stash5;
   public int stash6;
   public int stash7;

   public ForEachToMonthContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Without the sign bit, the re-entered call would treat this as a fresh call rather than a
      // resumption.
      this.label |= Integer.MIN_VALUE;
      return AppExtensionsKt.forEachToMonth(null, null, this);
   }
}
