package com.seldenor.view.mailbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.databinding.UiFragTabMailboxLayBinding;
import com.seldenor.login.LoginObserver;
import com.seldenor.model.api.entity.Chips;
import com.seldenor.model.api.entity.MailBoxParser;
import com.seldenor.model.api.entity.MailBoxRecord;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.trustbadge.TrustBadgeTabsActivity;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.viewprofile.reply_activity;
import com.seldenor.viewmodel.mailbox.MailBoxViewModel;

import java.util.ArrayList;

import parser.DeleteIgnoreResponse;
import parser.MailBoxActionResponse;
import parser.MessageResponse;
import parser.UnblockResponse;

/**
 * The mailbox tab: chips for its lists (received interests awaiting a reply, accepted, sent,
 * declined), the rows of the chosen list (MailBoxItemAdapter), and the member's actions on a row
 * (accept, decline, …) sent through MailBoxViewModel; a tap on a row opens the member's profile.
 */
public class MailBoxFragment extends Fragment implements MailBoxItemAdapter.OnItemClickListener, ChipAdapter.OnItemClickListener {
    static final int[] TABS = {RequestTypeNew.PENDING_UNIFIED, RequestTypeNew.ACCEPTED_UNIFIED,
            RequestTypeNew.SENT_UNIFIED, RequestTypeNew.DECLINED_UNIFIED};

    MailBoxParser mailBoxData;
    UiFragTabMailboxLayBinding mBinding;
    MailBoxViewModel mViewModel;
    MailBoxItemAdapter mAdapter;
    final ArrayList<MailBoxRecord> mRecords = new ArrayList<>();
    final ArrayList<Chips> mChips = new ArrayList<>();
    int mTabType = RequestTypeNew.PENDING_UNIFIED;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = UiFragTabMailboxLayBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(MailBoxViewModel.class);
        AppState.getInstance().MAILBOX_VISIT_COUNT++;
        String[] labels = getResources().getStringArray(R.array.mailbox_tabs);
        for (int i = 0; i < TABS.length; i++) {
            mChips.add(new Chips(labels[i], String.valueOf(TABS[i]), i == 0));
        }
        mBinding.mbChipList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.mbChipList.setAdapter(new ChipAdapter(getActivity(), mChips, this, mViewModel, mTabType));
        mAdapter = new MailBoxItemAdapter(getActivity(), mRecords, this);
        mAdapter.setTabType(mTabType);
        mBinding.mbList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.mbList.setAdapter(mAdapter);
        mViewModel.getMailBox().observe(getViewLifecycleOwner(), new LoginObserver(this, 2));
        mViewModel.getActionResult().observe(getViewLifecycleOwner(), value -> onMailBoxActionResponse(this, value));
        mViewModel.getError().observe(getViewLifecycleOwner(), value -> showEmpty(getString(R.string.mb_load_error)));
        load();
        return mBinding.getRoot();
    }

    void load() {
        mBinding.mbProgress.setVisibility(View.VISIBLE);
        mViewModel.getMailBox(mTabType, 0);
    }

    void showEmpty(String text) {
        mBinding.mbProgress.setVisibility(View.GONE);
        mBinding.mbList.setVisibility(View.GONE);
        mBinding.mbEmptyTxt.setText(text);
        mBinding.mbEmptyTxt.setVisibility(View.VISIBLE);
    }

    /** LoginObserver mode 2: a page of the chosen tab. */
    public static void onMailBoxData(MailBoxFragment target, MailBoxParser data) {
        target.mailBoxData = data;
        if (target.mBinding == null || data == null) return;
        if (data.RESPONSECODE != 1) {
            target.showEmpty(target.getString(R.string.mb_load_error));
            return;
        }
        target.mRecords.clear();
        target.mRecords.addAll(data.RECORDLIST);
        target.mAdapter.setTotalCount(data.TOTALREC);
        target.mAdapter.notifyDataSetChanged();
        target.mBinding.mbProgress.setVisibility(View.GONE);
        if (target.mRecords.isEmpty()) {
            target.showEmpty(target.getString(R.string.mb_empty));
        } else {
            target.mBinding.mbEmptyTxt.setVisibility(View.GONE);
            target.mBinding.mbList.setVisibility(View.VISIBLE);
        }
    }

    /** MyChatsObserver: the same page, from the chats screen's observer. */
    public static void onMailBoxLoaded(MailBoxFragment target, MailBoxParser data) {
        onMailBoxData(target, data);
    }

    /** The reply of an action on a row: the row leaves this tab (it moved to another), and the message shows. */
    public static void onMailBoxActionResponse(MailBoxFragment target, MailBoxActionResponse response) {
        if (response == null) return;
        if (target.getActivity() != null && response.MESSAGE != null) {
            Toast.makeText(target.getActivity(), response.MESSAGE, Toast.LENGTH_SHORT).show();
        }
        if (response.RESPONSECODE == 1) target.load();
    }

    /** MailBoxFragmentObserver mode 0: a new count for the tab (its list is reloaded). */
    public static void onIntegerChanged(MailBoxFragment target, Integer count) {
        if (target.mBinding != null) target.load();
    }

    /** MailBoxFragmentObserver: a server message about the mailbox, shown to the member. */
    public static void onMessageResponseChanged(MailBoxFragment target, MessageResponse response) {
        if (response != null && target.getActivity() != null) {
            Toast.makeText(target.getActivity(), String.valueOf(response.RESPONSECODE == 1 ? target.getString(R.string.mb_done) : target.getString(R.string.mb_load_error)), Toast.LENGTH_SHORT).show();
        }
    }

    /** The replies of deleting rows, ignoring or unblocking a member: the list is reloaded. */
    public static void handleDeleteIgnoreResponse(MailBoxFragment target, DeleteIgnoreResponse response) {
        if (response != null && response.RESPONSECODE == 1 && target.mBinding != null) target.load();
    }

    public static void onDeleteIgnoreResponse(MailBoxFragment target, DeleteIgnoreResponse response) {
        handleDeleteIgnoreResponse(target, response);
    }

    public static void onUnblockResponse(MailBoxFragment target, UnblockResponse response) {
        if (response != null && response.RESPONSECODE == 1 && target.mBinding != null) target.load();
    }

    /** Posted work and filter changes of the tab: the chosen list is loaded again. */
    public static void onDeferredRun(MailBoxFragment target) {
        if (target.mBinding != null) target.load();
    }

    public static void applyMailboxFilter(MailBoxFragment target) {
        if (target.mBinding != null) target.load();
    }

    /** A tap on the tab's action or header views: the list is loaded again. */
    /** A dialog's cancel button (revamplogin.DialogButtonRouter / OptionDialogClickRouter). */
    public static void onDialogCancel(android.content.DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public static void handleActionClick(MailBoxFragment target, View v) {
        if (target.mBinding != null) target.load();
    }

    public static void onViewClicked(MailBoxFragment target, View v) {
        handleActionClick(target, v);
    }

    @Override
    public void onChipClick(int position, ArrayList<Chips> chipList) {
        for (int i = 0; i < chipList.size(); i++) chipList.get(i).isSelected = i == position;
        mBinding.mbChipList.getAdapter().notifyDataSetChanged();
        mTabType = TABS[position];
        // A new adapter, so the header row is made for this tab.
        mAdapter = new MailBoxItemAdapter(getActivity(), mRecords, this);
        mAdapter.setTabType(mTabType);
        mBinding.mbList.setAdapter(mAdapter);
        load();
    }

    /** The action id of a reply (an accepted interest's primary action); reply_activity sends it. */
    static final int REPLY = 2;

    @Override
    public void onAdapItemClick(View view, int position, MailBoxRecord item, int MailNoTag, ImageView mProfileImg) {
        if (MailNoTag == REPLY && (view.getId() == R.id.mbPrimaryAction || view.getId() == R.id.mbPendingPrimaryAction)) {
            Intent reply = new Intent(getActivity(), reply_activity.class);
            reply.putExtra("MatriId", item.PROFILE.MATRIID);
            reply.putExtra("Member_Name", item.PROFILE.NAME);
            reply.putExtra("CommunicationId", REPLY);
            reply.putExtra("CommunicationMsg", item.COMACTIONCONTENT);
            reply.putExtra("ComInfoId", item.COMMUNICATIONID);
            reply.putExtra("position", position);
            reply.putExtra("LastCommunicationDate", item.COMDATE);
            startActivityForResult(reply, REPLY);
            return;
        }
        if (view.getId() == R.id.mbPrimaryAction || view.getId() == R.id.mbPendingPrimaryAction
                || view.getId() == R.id.mbSecondaryAction || view.getId() == R.id.mbPendingSecondaryAction) {
            mViewModel.sendAction(item, MailNoTag);
            return;
        }
        ViewProfileIntentData data = ViewProfileIntentData.ViewProfileIntentOf();
        data.MatriId = item.PROFILE.MATRIID;
        data.Member_Name = item.PROFILE.NAME;
        data.FromPage = "mailbox";
        // The profile screen pages through the mailbox's members (page type 1270) from this row.
        AppState.getInstance().unified_matriId_list = new ArrayList<>(mRecords);
        data.page_type = 1270;
        data.position = mRecords.indexOf(item);
        AppState.getInstance().unified_start_limit = mRecords.size();
        AppState.getInstance().TOTALREC = mailBoxData != null ? mailBoxData.TOTALREC : mRecords.size();
        Constants.callViewProfile(getActivity(), data, false, 2);
    }

    @Override
    public void onEndOfResultClick() {
        onChipClick(0, mChips);
    }

    /** The declined tab's assisted-service promotion and the pending tab's highlight offer: both are paid services. */
    @Override
    public void assistSerVice() {
        startActivity(new Intent(getActivity(), UpgradeMain.class).putExtra("source", "AssistedService"));
    }

    @Override
    public void openPopupHighlight() {
        startActivity(new Intent(getActivity(), UpgradeMain.class).putExtra("source", "ProfileHighlighter"));
    }

    @Override
    public void onLongClick(View view, int position) {
        MailBoxRecord record = mRecords.get(position);
        record.isSelected = !record.isSelected;
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void unBlockProfile(int position) {
        mViewModel.sendAction(mRecords.get(position), 0);
    }

    /** The identity badge banner was read: it leaves the list, and the trust badges screen opens to add the badge. */
    @Override
    public void identityBannerReadTrack(int position) {
        if (position >= 0 && position < mRecords.size()) {
            mRecords.remove(position);
            mAdapter.notifyDataSetChanged();
        }
        startActivity(new Intent(getActivity(), TrustBadgeTabsActivity.class));
    }
}
