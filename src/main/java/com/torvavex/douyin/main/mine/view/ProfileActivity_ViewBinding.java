/*
 * Connects the layout's views to the @BindView fields of ProfileActivity. The constructor first
 * lets the base binding do its own work, then finds each view in source by its id and assigns it
 * to the matching target field. Each lookup is required and names the field in its error if the
 * view is missing. unbind reverses this by setting every field back to null.
 */
package com.torvavex.douyin.main.mine.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavex.douyin.R;
import com.torvavex.douyin.base.CuckooBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding<T extends ProfileActivity> extends CuckooBaseActivity_ViewBinding<T> {
  @UiThread
  public ProfileActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each view is looked up by its resource id and cast to the field's declared type.
    target.profileImg = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'profileImg'", CircleImageView.class);
    target.finishProfile = Utils.findRequiredViewAsType(source, R.id.finish_profile, "field 'finishProfile'", ImageView.class);
    target.saveProfile = Utils.findRequiredViewAsType(source, R.id.save_profile, "field 'saveProfile'", TextView.class);
    target.editProfileNickName = Utils.findRequiredViewAsType(source, R.id.edit_profile_nickname, "field 'editProfileNickName'", EditText.class);
    target.profileSex = Utils.findRequiredViewAsType(source, R.id.profile_sex, "field 'profileSex'", TextView.class);
    target.profilebirthday = Utils.findRequiredViewAsType(source, R.id.profile_birthday, "field 'profilebirthday'", TextView.class);
    target.profileAddress = Utils.findRequiredViewAsType(source, R.id.profile_address, "field 'profileAddress'", TextView.class);
    target.profileSchool = Utils.findRequiredViewAsType(source, R.id.profile_school, "field 'profileSchool'", EditText.class);
    target.profileSignature = Utils.findRequiredViewAsType(source, R.id.profile_signature, "field 'profileSignature'", EditText.class);
    // tbg is bound as a plain View, so no cast is applied.
    target.tbg = Utils.findRequiredView(source, R.id.bg, "field 'tbg'");
  }

  @Override
  public void unbind() {
    // The target is held in a local first; super.unbind releases the base views, and then this
    // activity's fields are cleared.
    T target = this.target;
    super.unbind();

    target.profileImg = null;
    target.finishProfile = null;
    target.saveProfile = null;
    target.editProfileNickName = null;
    target.profileSex = null;
    target.profilebirthday = null;
    target.profileAddress = null;
    target.profileSchool = null;
    target.profileSignature = null;
    target.tbg = null;
  }
}
