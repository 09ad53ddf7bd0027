package app.di;

import com.dorvetor.drinkwater.ui.report.chart.ChartViewModel;

import app.report.chart.ChartRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Every invoke returns a new ChartViewModel wrapping the ChartRepository cast from the scope's lookup;
 * any other result type throws ClassCastException.
 */
public final class ChartViewModelDefinition extends Lambda implements Function2 {
    public static final ChartViewModelDefinition INSTANCE = new ChartViewModelDefinition();

    public ChartViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        ChartRepository repository = ((Scope) receiver).get(ChartRepository.class);
        return new ChartViewModel(repository);
    }
}
