/*
 * Flow collector that sets each emitted list as the view model's channels value, replacing the
 * previous one; emission completes at once and returns Unit.
 */
package app.tv.listeners;

import com.welvania.iptv.ui.view.tv.TvVM;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/*
 * Posts the collected channel list to the view model.
 */
public final class ListCollector implements FlowCollector {
   public final TvVM viewModel;

   public ListCollector(TvVM viewModel) { this.viewModel = viewModel; }

   @Override
   public Object emit(Object value, Continuation continuation) {
      // Values that are not a List throw ClassCastException here.
      List liveChannels = (List) value;
      this.viewModel.getChannels().setValue(liveChannels);
      return Unit.INSTANCE;
   }
}
