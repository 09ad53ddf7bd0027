/*
 * Reschedules the alarm of one schedule entry, as a suspend lambda that takes only its completion.
 * invoke makes a fresh copy bound to the same context and schedule and runs its body directly with
 * Unit. The body asks nextScheduledTime for the entry's next time. When one exists, it cancels the
 * alarm under the schedule's id and then sets it again for that Calendar. When there is none, the
 * existing alarm is left as it is.
 */
package app.alarm2;

import android.content.Context;

import app.database.schedule.ScheduleEntity;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import kotlin.ResultKt;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
   c = "com.dorvetor.drinkwater.utils.extensions.ContextAlarmKt$setAlarmBySchedule$1",
   f = "ContextAlarm.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetAlarmBySchedule extends SuspendLambda implements Function1<Object, Object> {
   public final Context context;
   public final ScheduleEntity schedule;

   @Override
   public final Object invoke(Object completion) {
      Continuation continuation = (Continuation) completion;
      SetAlarmBySchedule block = new SetAlarmBySchedule(context, schedule, continuation);
      Unit unit = Unit.INSTANCE;
      // The body never suspends, so its return value can be dropped and invoke returns Unit in
      // every case.
      block.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      StackTraceElement caller = new Throwable().getStackTrace()[1];
      Calendar alarmTime = AppExtensionsKt.nextScheduledTime(this.schedule);
      // A null time skips both calls, so an entry with no upcoming time keeps whatever alarm it
      // already had.
      if (alarmTime != null) {
         // The cancel runs before setAlarm under the same id, so the new time replaces the alarm
         // rather than being set next to an earlier one.
         AppExtensionsKt.cancelAlarm(this.context, this.schedule.id);
         AppExtensionsKt.setAlarm(this.context, this.schedule.id, alarmTime);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new SetAlarmBySchedule(context, schedule, completion);
   }

   public SetAlarmBySchedule(Context context, ScheduleEntity schedule, Continuation completion) {
      // Arity 1: the lambda receives nothing but its completion.
      super(1, completion);
      this.context = context;
      this.schedule = schedule;
   }
}
