package app.task;

import app.binding.TaskBinding;

import java.util.List;

/**
 * Host side of a selection flow, driven by SelectionFragment and its result handlers.
 */
public interface SelectionTask {

  void onStart();

  /**
   * Receives a fresh list built from the current selection, in selection order.
   */
  void onItemsSelected(List<String> items);

  void onFinish();

  androidx.appcompat.widget.i_2 getToolbar();

  TaskBinding getBinding();
}
