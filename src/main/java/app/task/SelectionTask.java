/*
 * Declares the steps a selection task exposes: an initial request, a repeat request for a given
 * item list, completion, and the two PermissionX scopes it uses.
 */
package app.task;

import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public interface SelectionTask {

  void request();

  void requestAgain(List<String> items);

  void finish();

  ExplainScope getExplainScope();

  ForwardScope getForwardScope();
}
