/*
 * Shows the member's saved notes and lets them select some and delete them. NotesViewModel is a
 * lifecycle observer: it loads the notes and reports every reply through update, which moves to
 * the UI thread and hands both load and delete results to onResult. Selection is held twice, in
 * each note's isSelected flag and in the selected list of positions, and toggle and the delete
 * reply keep the two in step. The delete button shows only while at least one note is selected.
 */
package com.seldenor.view.notes;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldenor.R;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.databinding.ActivityNotesBinding;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.model.api.CommonResult;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.model.api.entity.NotesFromAPI;
import com.seldenor.model.api.entity.NotesParser;
import com.seldenor.viewmodel.notes.NotesViewModel;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * The member's saved notes: NotesViewModel loads them when the screen is created; a long press
 * selects a note (a tap toggles it while some are selected) and delete removes the selected ones.
 */
public class NotesActivity extends BaseActivityNew implements Observer, NotesItemAdapter.OnItemClickListener {
    private ActivityNotesBinding mBinding;
    private NotesViewModel mViewModel;
    private NotesItemAdapter mAdapter;
    final ArrayList<NotesFromAPI> notes = new ArrayList<>();
    final ArrayList<Integer> selected = new ArrayList<>();
    /**
     * Holds the note objects chosen when delete was pressed, so the reply can drop them by
     * identity even though their positions may have changed.
     */
    private ArrayList<NotesFromAPI> deleting = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityNotesBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mAdapter = new NotesItemAdapter(this, notes);
        mAdapter.setOnItemClickListener(this);
        mBinding.notesList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.notesList.setAdapter(mAdapter);
        mBinding.notesDelete.setOnClickListener(v -> {
            deleting = new ArrayList<>();
            // Captures the notes by position now, before any reply can change the list.
            for (int i : selected) deleting.add(notes.get(i));
            mViewModel.deleteNotes(new ArrayList<>(selected), notes);
        });
        mBinding.notesBack.setOnClickListener(v -> finish());
        mViewModel = new NotesViewModel();
        mViewModel.addObserver(this);
        // getNotes runs when this screen reaches ON_CREATE.
        getLifecycle().addObserver(mViewModel);
    }

    @Override
    public void update(Observable o, Object arg) {
        runOnUiThread(() -> onResult((CommonResult) arg));
    }

    private void onResult(CommonResult result) {
        mBinding.notesProgress.setVisibility(View.GONE);
        // Only a reply with responseType 1 and a body is parsed; anything else leaves parser null
        // and counts as a failure.
        NotesParser parser = result.responseType == 1 && result.response != null ? NetRequestListenerNew.bodyOf(result.response, NotesParser.class) : null;
        if (parser == null || parser.RESPONSECODE != 1) {
            // A failed delete changes nothing on screen, while a failed load replaces the list
            // with the error text.
            if (result.reqType == RequestTypeNew.DELETE_SAVED_NOTES) return;
            showEmpty(getString(R.string.notes_load_error));
            return;
        }
        if (result.reqType == RequestTypeNew.DELETE_SAVED_NOTES) {
            // The deleted notes leave the list; the rest stay as they were.
            ArrayList<NotesFromAPI> kept = new ArrayList<>();
            for (NotesFromAPI note : notes) {
                if (!isDeleting(note)) kept.add(note);
            }
            notes.clear();
            notes.addAll(kept);
            // Positions shift once notes are removed, so selected is rebuilt from the flags. For
            // example, with notes A, B and C, where A is deleted and C was selected meanwhile, C
            // moves from position 2 to position 1.
            selected.clear();
            for (int i = 0; i < notes.size(); i++) {
                if (notes.get(i).isSelected) selected.add(i);
            }
        } else {
            notes.clear();
            if (parser.NOTESLIST != null) notes.addAll(parser.NOTESLIST);
        }
        mAdapter.notifyDataSetChanged();
        mBinding.notesDelete.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
        if (notes.isEmpty()) {
            showEmpty(getString(R.string.notes_empty));
        } else {
            mBinding.notesEmpty.setVisibility(View.GONE);
            mBinding.notesList.setVisibility(View.VISIBLE);
        }
    }

    private boolean isDeleting(NotesFromAPI note) {
        for (NotesFromAPI d : deleting) {
            // Compares references, so only the very objects captured when delete was pressed
            // match.
            if (d == note) return true;
        }
        return false;
    }

    private void showEmpty(String text) {
        mBinding.notesList.setVisibility(View.GONE);
        ((TextView) mBinding.notesEmpty).setText(text);
        mBinding.notesEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view, int position) {
        // A tap does nothing until a long press has selected a first note.
        if (!selected.isEmpty()) toggle(position);
    }

    @Override
    public void onLongClick(View view, int position) {
        toggle(position);
    }

    private void toggle(int position) {
        NotesFromAPI note = notes.get(position);
        note.isSelected = !note.isSelected;
        if (note.isSelected) selected.add(position);
        else selected.remove(Integer.valueOf(position));
        mAdapter.notifyItemChanged(position);
        mBinding.notesDelete.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
