/*
 * The constructor finds CameraActivity's two view fields by resource id, and unbind() sets them
 * back to null. findRequiredViewAsType fails if a view is absent or of the wrong type, and the
 * quoted string names the field in that error.
 */
package cn.ixtelix.miaohong.ui.activity.login.face;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ixtelix.miaohong.R;
import cn.ixtelix.miaohong.ui.widget.face_detect.CameraView;
import cn.ixtelix.miaohong.ui.widget.face_detect.FaceView;

public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
  protected T target;

  public CameraActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mCameraView = finder.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", CameraView.class);
    target.mFaceView = finder.findRequiredViewAsType(source, R.id.face_view, "field 'mFaceView'", FaceView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCameraView = null;
    target.mFaceView = null;

    this.target = null;
  }
}
