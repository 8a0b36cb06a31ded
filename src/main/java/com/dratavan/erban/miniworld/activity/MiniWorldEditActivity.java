/*
 * Edits an existing world: startEdit passes its current values, which seed both the presenter and
 * the form. Each later change to a text field, the permission choice or the category goes straight
 * into the presenter, and Save asks it to submit. The presenter answers through the view methods
 * here: it enables Save, reports an error, or signals success, which closes the screen with
 * RESULT_OK.
 */
package com.dratavan.erban.miniworld.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.databinding.ActivityMiniWorldEditBinding;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.miniworld.presenter.MiniWorldEditPresenter;
import com.dratavan.erban.miniworld.view.MiniWorldSettingView;
import com.dratavan.erban.miniworld.viewmodel.MiniWorldEditableInfoVM;
import com.dratavan.erban.miniworld.widget.MiniWorldEditChooseClassifyDialog;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

/**
 * Editing a world by its originator: name, kind, description, notice and who may join. Saving
 * sends the edit; the world's page reloads when this closes with RESULT_OK.
 */
@BindPresenter(MiniWorldEditPresenter.class)
public class MiniWorldEditActivity extends BaseMvpActivity<MiniWorldSettingView, MiniWorldEditPresenter>
        implements MiniWorldSettingView {

    private static final String EXTRA_INFO = "editable_info";

    private ActivityMiniWorldEditBinding binding;

    /**
     * The requestCode comes back to the caller's onActivityResult, where RESULT_OK from
     * onEditSaved marks a saved edit.
     */
    public static void startEdit(Activity activity, MiniWorldEditableInfoVM info, int requestCode) {
        Intent intent = new Intent(activity, MiniWorldEditActivity.class);
        intent.putExtra(EXTRA_INFO, info);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMiniWorldEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitleBar("编辑世界");
        // This cast needs a Serializable extra; with no extra the screen closes before any field
        // or listener is set up.
        MiniWorldEditableInfoVM info = (MiniWorldEditableInfoVM) getIntent().getSerializableExtra(EXTRA_INFO);
        if (info == null) {
            toast("话题ID不能为空");
            finish();
            return;
        }
        // The presenter gets every field first, because the form passes values on only when they
        // change.
        MiniWorldEditPresenter presenter = getMvpPresenter();
        presenter.setWorldIds(info.getWorldId(), info.getOwnerUid());
        presenter.setTypeId(info.getTypeId());
        presenter.setIcon(info.getIcon());
        presenter.setName(info.getName());
        presenter.setDescription(info.getDescription());
        presenter.setNotice(info.getNotice());
        presenter.setAgreeFlag(info.isAgreeFlag());

        GlideImageHelper.loadImageDefault(binding.ivWorldEditCover, info.getIcon());
        binding.tvWorldEditClassifyValue.setText(info.getTypeName());
        binding.etvWorldEditName.setText(info.getName());
        binding.etvWorldEditDescription.setText(info.getDescription());
        binding.etvWorldEditNotice.setText(info.getNotice());
        // A true agree flag selects the limited option and false selects the unlimited one,
        // matching the listener below.
        binding.rgWorldEditPermission.check(info.isAgreeFlag()
                ? binding.rbWorldEditPermissionLimited.getId() : binding.rbWorldEditPermissionUnlimited.getId());

        // Watchers are attached after setText, so filling the form does not call the presenter
        // setters; after that, each edit stores the trimmed text.
        watch(binding.etvWorldEditName, presenter::setName);
        watch(binding.etvWorldEditDescription, presenter::setDescription);
        watch(binding.etvWorldEditNotice, presenter::setNotice);
        binding.rgWorldEditPermission.setOnCheckedChangeListener((group, checkedId) ->
                presenter.setAgreeFlag(checkedId == binding.rbWorldEditPermissionLimited.getId()));
        // The dialog's choice updates the presenter's type id, as a string, together with the
        // category name shown.
        binding.layoutWorldEditClassifyValue.setOnClickListener(v ->
                MiniWorldEditChooseClassifyDialog.newInstance(classify -> {
                    presenter.setTypeId(String.valueOf(classify.getId()));
                    binding.tvWorldEditClassifyValue.setText(classify.getTypeName());
                }).show(getSupportFragmentManager(), "classify"));
        binding.tvWorldEditSave.setOnClickListener(v -> presenter.submitEdit());
    }

    /**
     * Receives the trimmed text of an EditText after each change.
     */
    private interface TextSink {
        void accept(String text);
    }

    private void watch(EditText edit, TextSink sink) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged does work, so text typed later reaches the presenter
                // trimmed.
                sink.accept(s.toString().trim());
            }
        });
    }

    /** Whether everything a world needs is filled in, so it may be saved. */
    @Override
    public void setSaveEnabled(boolean enabled) {
        // binding is null until onCreate inflates it, so a call before then is ignored.
        if (binding != null) binding.tvWorldEditSave.setEnabled(enabled);
    }

    /** The edit was saved. */
    @Override
    public void onEditSaved() {
        toast("保存成功");
        // RESULT_OK is set before finish so the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showSettingError(String error) {
        toast(error);
    }
}
