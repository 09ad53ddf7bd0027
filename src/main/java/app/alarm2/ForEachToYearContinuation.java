/*
 * Suspension state for AppExtensionsKt.forEachToYear, kept in label and the stash fields. Resuming
 * stores the delivered result, marks label as resumed and calls forEachToYear again with this
 * continuation, so the loop picks up from the suspension point.
 */
package app.alarm2;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.dorvetor.drinkwater.utils.extensions.ExtensionsKt",
   f = "Extensions.kt",
   l = 190,
   m = "forEachToYear"
)
public final class ForEachToYearContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object stash2;
   public Object stash3;
   public Object stash4;
   public int stash5;
   public int stash6;
   public int stash7;

   public ForEachToYearContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit in label is what lets forEachToYear tell a resumption from a first call.
      this.label |= Integer.MIN_VALUE;
      return AppExtensionsKt.forEachToYear(null, null, this);
   }
}
