/*
 * Wraps an intro-slide layout whose root is a ParallaxLinearLayout and exposes its animation view,
 * checkbox and three text views as fields. Both inflate overloads inflate the layout unattached,
 * optionally add it to the parent, then hand the root to bind. bind resolves each child by ID in a
 * fixed order and throws on the first one missing. slideBackground is not looked up at all: it is
 * the root itself, so it and rootView point to the same object.
 */
package dorvalix.direct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.checkbox.MaterialCheckBox;

import io.github.dreierf.materialintroscreen.parallax.ParallaxLinearLayout;

import dorvalix.direct.R;

public final class FragmentSecretBinding implements ViewBinding {
  @NonNull
  private final ParallaxLinearLayout rootView;

  @NonNull
  public final LottieAnimationView imageSlide;

  @NonNull
  public final MaterialCheckBox secretCheckBox;

  @NonNull
  public final TextView secretTv;

  @NonNull
  public final ParallaxLinearLayout slideBackground;

  @NonNull
  public final TextView txtDescriptionSlide;

  @NonNull
  public final TextView txtTitleSlide;

  private FragmentSecretBinding(@NonNull ParallaxLinearLayout rootView,
      @NonNull LottieAnimationView imageSlide, @NonNull MaterialCheckBox secretCheckBox,
      @NonNull TextView secretTv, @NonNull ParallaxLinearLayout slideBackground,
      @NonNull TextView txtDescriptionSlide, @NonNull TextView txtTitleSlide) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
    this.secretCheckBox = secretCheckBox;
    this.secretTv = secretTv;
    this.slideBackground = slideBackground;
    this.txtDescriptionSlide = txtDescriptionSlide;
    this.txtTitleSlide = txtTitleSlide;
  }

  @Override
  @NonNull
  public ParallaxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens afterwards. A null parent
    // combined with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecretBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it naming the view that was not found.
    // The checks run in field order, so when several views are missing only the first one is
    // reported.
    missingId: {
      id = R.id.image_slide;
      LottieAnimationView imageSlide = ViewBindings.findChildViewById(rootView, id);
      if (imageSlide == null) {
        break missingId;
      }

      id = R.id.secretCheckBox;
      MaterialCheckBox secretCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secretCheckBox == null) {
        break missingId;
      }

      id = R.id.secretTv;
      TextView secretTv = ViewBindings.findChildViewById(rootView, id);
      if (secretTv == null) {
        break missingId;
      }

      // The root is cast here rather than searched for. A root of another type throws
      // ClassCastException at this point, before the remaining lookups run.
      ParallaxLinearLayout slideBackground = (ParallaxLinearLayout) rootView;

      id = R.id.txt_description_slide;
      TextView txtDescriptionSlide = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionSlide == null) {
        break missingId;
      }

      id = R.id.txt_title_slide;
      TextView txtTitleSlide = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSlide == null) {
        break missingId;
      }

      return new FragmentSecretBinding((ParallaxLinearLayout) rootView, imageSlide, secretCheckBox,
          secretTv, slideBackground, txtDescriptionSlide, txtTitleSlide);
    }
    // getResourceName turns the numeric ID into its resource name so that the exception message
    // reads as that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
