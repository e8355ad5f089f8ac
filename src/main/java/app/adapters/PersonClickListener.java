/*
 * Handles a PersonAdapter row click by reading the person at the bound position and passing it,
 * with the adapter's current type and a null third argument, to the callback.
 */
package app.adapters;

import android.view.View;

public final class PersonClickListener implements View.OnClickListener {
    public final int position;
    public final PersonAdapter adapter;

    public PersonClickListener(PersonAdapter personAdapter, int position) {
        this.adapter = personAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        adapter.callBack.invoke(adapter.persons.get(position), adapter.type, null);
    }
}
