package app.alarm2;

import android.content.Context;

import app.database.schedule.ScheduleEntity;
import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import java.util.Calendar;

import l.m_2;
import l.q.d_2;
import l.q.j.a.e;
import l.q.j.a.i_2;
import l.s.a.l_2;

@e(
   c = "com.dorvetor.drinkwater.utils.extensions.ContextAlarmKt$setAlarmBySchedule$1",
   f = "ContextAlarm.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SetAlarmBySchedule extends i_2 implements l_2 {
   public final Context context;
   public final ScheduleEntity schedule;

   @Override
   public final Object invoke(Object completion) {
      d_2 continuation = (d_2) completion;
      // Runs a fresh copy right away with Unit as the result, so one call does all the work
      // without suspending.
      SetAlarmBySchedule block = new SetAlarmBySchedule(context, schedule, continuation);
      m_2 unit = m_2.a;
      block.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AppExtensionsKt.throwOnFailure(result);
      StackTraceElement caller = new Throwable().getStackTrace()[1];
      Calendar alarmTime = AppExtensionsKt.nextScheduledTime(this.schedule);
      // With no next time, the existing alarm is left as it is and is not cancelled.
      if (alarmTime != null) {
         // Cancelling first drops the alarm already set for this id before the new time is
         // applied.
         AppExtensionsKt.cancelAlarm(this.context, this.schedule.id);
         AppExtensionsKt.setAlarm(this.context, this.schedule.id, alarmTime);
      }

      return m_2.a;
   }

   @Override
   public final d_2<m_2> create(d_2<?> completion) {
      return (d_2<m_2>) (d_2) new SetAlarmBySchedule(context, schedule, completion);
   }

   public SetAlarmBySchedule(Context context, ScheduleEntity schedule, d_2 completion) {
      super(1, completion);
      this.context = context;
      this.schedule = schedule;
   }
}
