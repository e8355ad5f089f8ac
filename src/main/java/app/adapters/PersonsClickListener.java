package app.adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PersonsClickListener implements View.OnClickListener {
    public final PersonsAdapter adapter;
    public final int position;

    public PersonsClickListener(PersonsAdapter personsAdapter, int position) {
        this.adapter = personsAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        PersonsAdapter adapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Unlike PersonClickListener, no type is passed. The person is read from the list at click
        // time by bound position.
        adapter.callBack.invoke(adapter.persons.get(i), null, null);
    }
}
