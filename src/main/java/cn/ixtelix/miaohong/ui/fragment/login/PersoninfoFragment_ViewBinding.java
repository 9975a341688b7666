/*
 * Binds the profile form of a PersoninfoFragment. It stores eight views in the fragment's fields
 * and sends clicks on six of them (the two sex buttons, next, figure, place and date) to a single
 * onClick(View), which must tell them apart by the view it receives. Every lookup throws if its id
 * is missing, and the typed lookups also throw on a wrong class. The private view fields keep each
 * clickable view so that unbind can remove its listener after clearing the fragment's fields.
 */
package cn.ixtelix.miaohong.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;

public class PersoninfoFragment_ViewBinding<T extends PersoninfoFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields holds one clickable view until unbind clears its listener.
   */
  private View viewbtn_female;

  private View viewbtn_male;

  private View view2131558789;

  private View viewbtn_figure;

  private View viewtv_place;

  private View viewtv_date;

  public PersoninfoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // mBtnFemale and mBtnMale are plain Views, so no cast is needed for them.
    view = finder.findRequiredView(source, R.id.btn_female, "field 'mBtnFemale' and method 'onClick'");
    target.mBtnFemale = view;
    viewbtn_female = view;
    // The debounced listener passes the clicked view, p0, on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_male, "field 'mBtnMale' and method 'onClick'");
    target.mBtnMale = view;
    viewbtn_male = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    // castView checks that the same view is a TextView before it goes into mBtnNext; the raw view
    // keeps the listener.
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'", TextView.class);
    view2131558789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mHoroscope, like mName below, is only a field and gets no click listener.
    target.mHoroscope = finder.findRequiredViewAsType(source, R.id.tv_horoscope, "field 'mHoroscope'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_figure, "field 'mIvFigure' and method 'onClick'");
    target.mIvFigure = finder.castView(view, R.id.btn_figure, "field 'mIvFigure'", ImageView.class);
    viewbtn_figure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_place, "field 'mPlace' and method 'onClick'");
    target.mPlace = finder.castView(view, R.id.tv_place, "field 'mPlace'", TextView.class);
    viewtv_place = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'birthDate' and method 'onClick'");
    target.birthDate = finder.castView(view, R.id.tv_date, "field 'birthDate'", TextView.class);
    viewtv_date = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnFemale = null;
    target.mBtnMale = null;
    target.mBtnNext = null;
    target.mHoroscope = null;
    target.mIvFigure = null;
    target.mName = null;
    target.mPlace = null;
    target.birthDate = null;

    // Listeners are removed only after the fragment's fields are nulled. Each listener captured
    // target, so this step drops the views' hold on the fragment.
    viewbtn_female.setOnClickListener(null);
    viewbtn_female = null;
    viewbtn_male.setOnClickListener(null);
    viewbtn_male = null;
    view2131558789.setOnClickListener(null);
    view2131558789 = null;
    viewbtn_figure.setOnClickListener(null);
    viewbtn_figure = null;
    viewtv_place.setOnClickListener(null);
    viewtv_place = null;
    viewtv_date.setOnClickListener(null);
    viewtv_date = null;

    this.target = null;
  }
}
