package app.alarm2;

import kotlinx.coroutines.CoroutineScope;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;

import l.m_2;
import l.q.d_2;
import l.q.j.a.e;
import l.q.j.a.i_2;
import l.s.a.p_2;

@e(
   c = "com.dorvetor.drinkwater.utils.extensions.CoroutineExtensionKt$launchMain$1",
   f = "CoroutineExtension.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LaunchMainContinuation extends i_2 implements p_2 {
   public CoroutineScope scope;
   public final l.s.a.a block;

   @Override
   public final Object invokeSuspend(Object result) {
      AppExtensionsKt.throwOnFailure(result);
      this.block.invoke();
      return m_2.a;
   }

   @Override
   public final d_2<m_2> create(Object value, d_2<?> completion) {
      LaunchMainContinuation continuation = new LaunchMainContinuation(block, completion);
      // Stores the scope on the new copy, but invokeSuspend never reads it.
      continuation.scope = (CoroutineScope) value;
      return (d_2<m_2>) (d_2) continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Each invoke builds a new copy and runs it with Unit, so this instance is left unchanged.
      return ((LaunchMainContinuation) this.create(value, (d_2) completion)).invokeSuspend(m_2.a);
   }

   public LaunchMainContinuation(l.s.a.a block, d_2 completion) {
      super(2, completion);
      this.block = block;
   }
}
