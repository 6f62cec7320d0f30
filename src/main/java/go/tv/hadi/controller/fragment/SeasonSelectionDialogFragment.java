/*
 * Shows a dialog that lists season names in a vertical list and reports the picked season through
 * a listener. newInstance stores a copy of the names in the arguments. onCreateView inflates and
 * binds the views, and onViewCreated reads the names back and hands them, with the listener, to
 * the list adapter. setListener has to be called before the view is created, because the listener
 * reaches the adapter only at that point.
 */
package go.tv.hadi.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenix.sdk.R;
import androidx.fragment.app.DialogFragment;

import go.tv.hadi.view.adapter.SeasonSelectionListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SeasonSelectionDialogFragment extends DialogFragment {

  @BindView(R.id.imageViewClose)
  public ImageView imageViewClose;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;

  public OnSeasonSelectedListener listener;

  public static SeasonSelectionDialogFragment newInstance(List<String> seasonList) {

    Bundle args = new Bundle();
    // The names are copied into an ArrayList because putStringArrayList takes only that type; a
    // null list fails here.
    args.putStringArrayList("key.seasonList", new ArrayList<>(seasonList));
    SeasonSelectionDialogFragment fragment = new SeasonSelectionDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_season_selection, container);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    Bundle args = requireArguments();
    ArrayList<String> seasonList = args.getStringArrayList("key.seasonList");

    // dismissAllowingStateLoss lets the close button work even after the host has saved its state,
    // where plain dismiss would throw.
    imageViewClose.setOnClickListener(v -> dismissAllowingStateLoss());

    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    SeasonSelectionListAdapter adapter = new SeasonSelectionListAdapter(seasonList);
    adapter.setListener(listener);
    recyclerView.setAdapter(adapter);
  }

  public void setListener(OnSeasonSelectedListener listener) {
    this.listener = listener;
  }

  public interface OnSeasonSelectedListener {

    void onSeasonSelected(int seasonPosition);
  }
}
