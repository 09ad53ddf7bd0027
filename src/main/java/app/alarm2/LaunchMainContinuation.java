/*
 * Runs a no-argument block as the body of a two-argument suspend lambda that finishes with Unit.
 * invoke builds a fresh instance through create, which binds the first argument as the coroutine
 * scope, and then starts it at once with Unit. The body never suspends and only calls block.
 */
package app.alarm2;

import kotlinx.coroutines.CoroutineScope;

import app.water.core.feature.hydration.extensions.AppExtensionsKt;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.dorvetor.drinkwater.utils.extensions.CoroutineExtensionKt$launchMain$1",
   f = "CoroutineExtension.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LaunchMainContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public CoroutineScope scope;
   public final Function0 block;

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed incoming result is rethrown here, so block does not run in that case.
      ResultKt.throwOnFailure(result);
      this.block.invoke();
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // A new instance per start keeps the scope of one run out of any other run that shares this
      // lambda.
      LaunchMainContinuation continuation = new LaunchMainContinuation(block, completion);
      continuation.scope = (CoroutineScope) value;
      return (Continuation<Unit>) (Continuation) continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((LaunchMainContinuation) (Continuation) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   public LaunchMainContinuation(Function0 block, Continuation completion) {
      // Arity 2 matches Function2: the scope value and the completion.
      super(2, completion);
      this.block = block;
   }
}
