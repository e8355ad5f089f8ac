/*
 * Handles a PersonsAdapter row click by passing the person at the position captured at bind time
 * to the callback, with null for both other arguments.
 */
package app.adapters;

import android.view.View;

public final class PersonsClickListener implements View.OnClickListener {
    public final PersonsAdapter adapter;
    public final int position;

    public PersonsClickListener(PersonsAdapter personsAdapter, int position) {
        this.adapter = personsAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        adapter.callBack.invoke(adapter.persons.get(position), null, null);
    }
}
