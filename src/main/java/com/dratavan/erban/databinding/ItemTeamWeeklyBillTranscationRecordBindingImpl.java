/*
 * Concrete data binding for a weekly bill transaction record row: it finds the avatar, four text
 * views and the divider by id and passes them to the superclass. Construction tags the root and
 * calls invalidateAll, which marks the binding dirty and requests a rebind. executeBindings only
 * clears that flag. setVariable accepts variable id 17 alone and stores the record object without
 * writing it to any view.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.team.bean.TeamTransactionRecordInfo;

public class ItemTeamWeeklyBillTranscationRecordBindingImpl extends ItemTeamWeeklyBillTranscationRecordBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot 0 is left for the root layout, so the six ids fill slots 1 to 6.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.civ_img, 1);
		sViewsWithIds.put(R.id.tv_nick, 2);
		sViewsWithIds.put(R.id.tv_from, 3);
		sViewsWithIds.put(R.id.tv_data, 4);
		sViewsWithIds.put(R.id.tv_time, 5);
		sViewsWithIds.put(R.id.diver, 6);
	}

	@NonNull
	private final LinearLayout mRootLayout;

	/**
	 * All bits start set, so the binding reports pending work until executeBindings first runs.
	 */
	private long mDirtyFlags = -1L;

	public ItemTeamWeeklyBillTranscationRecordBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
		// 7 slots: the root plus the six ids listed above.
		this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
	}

	private ItemTeamWeeklyBillTranscationRecordBindingImpl(DataBindingComponent component, View view, Object[] binds) {
		// The arguments follow the superclass parameter order; for example, slot 6 (diver) comes
		// second and slot 2 (tv_nick) comes fifth.
		super(component, view, 0
				, (CircleImageView) binds[1]
				, (View) binds[6]
				, (TextView) binds[4]
				, (TextView) binds[3]
				, (TextView) binds[2]
				, (TextView) binds[5]
		);
		this.mRootLayout = (LinearLayout) binds[0];
		this.mRootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Nonzero marks pending work, which hasPendingBindings checks.
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Returns false for every other id, so a generic caller can tell the variable was not
		// taken.
		if (17 == variableId) {
			setTeamTransactionRecordInfo((TeamTransactionRecordInfo) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setTeamTransactionRecordInfo(@Nullable TeamTransactionRecordInfo TeamTransactionRecordInfo) {
		this.teamTransactionRecordInfo = TeamTransactionRecordInfo;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Clearing to 0 ends the pending state; no view is filled from
			// teamTransactionRecordInfo.
			this.mDirtyFlags = 0;
		}
	}
}
