/*
 * Keeps the suspended state of AppExtensionsKt.createNewDrinkTarget between resumptions. When the
 * coroutine machinery resumes it, invokeSuspend stores the incoming result, flags the label and
 * calls createNewDrinkTarget again with this object as its continuation, so that call can continue
 * from where it stopped.
 */
package app.alarm2;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.dorvetor.drinkwater.utils.extensions.ContextAlarmKt",
   f = "ContextAlarm.kt",
   l = 397,
   m = "createNewDrinkTarget"
)
public final class CreateNewDrinkTargetContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object stash2;
   public Object stash3;
   public Object stash4;
   public Object stash5;
   public Object stash6;

   public CreateNewDrinkTargetContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells the re-entered function that it is being resumed with this
      // existing continuation rather than called fresh, so it reuses this object and does not wrap
      // a new one.
      this.label |= Integer.MIN_VALUE;
      return AppExtensionsKt.createNewDrinkTarget(null, null, this);
   }
}
