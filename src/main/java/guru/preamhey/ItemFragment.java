/*
 * Shows the shared message list and reports a tapped row back to the host. The listener is only
 * set between onAttach and onDetach, so taps are forwarded only while the fragment is attached.
 */
package guru.preamhey;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * List of the messages in ApplicationContext.single, one row each. A tap on a row is handed to the
 * hosting activity, which implements OnListFragmentInteractionListener.
 */
public class ItemFragment extends Fragment {

    public static final String TAG = "ItemFragment";

    private OnListFragmentInteractionListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // OnListFragmentInteractionListener, so every host must implement it.
        mListener = (OnListFragmentInteractionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        // simple_list_item_1 is a single TextView, so each row shows one string of
        // ApplicationContext.single as plain text.
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, ApplicationContext.single));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the zero-based position is passed, so the second row sends 1; the receiver
                // looks the message up itself.
                mListener.onListFragmentInteraction(position);
            }
        });
        return list;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment stops referring to the activity once detached.
        mListener = null;
    }

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(int item);
    }
}
