/*
 * Turns rows of the friends cursor into list views and picks a row layout from each row's status
 * column. newView chooses the layout, and bindView puts the friend account into the contact text
 * view. getItemViewType reports a type that matches the layout, so the list only recycles a view
 * into a row whose status maps to the same layout. The status cases in newView and getItemViewType
 * must be kept in step when a status is added.
 */
package com.gardenor.wherechild;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FriendsCursorAdapter extends CursorAdapter {

    private LayoutInflater inflater;

    /**
     * Type ids run from 0 to 8 and must stay below getViewTypeCount. typeDefault covers every
     * status that has no case of its own.
     */
    private final int typeDefault = 0;
    private final int typeSpinner = 1;
    private final int typeServiceError = 2;
    private final int typeNoUser = 3;
    private final int typeAddRequestSent = 4;
    private final int typeRequestAddRequest = 5;
    private final int typeLocRequestSent = 6;
    private final int typeLocationDisabled = 7;
    private final int typeNetworkProviderDisabled = 8;

    public FriendsCursorAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        // The status is read by column name, so the cursor must include the status column. A
        // status with no case below keeps the default layout, for example
        // STATUS_RESULT_LOCREQUEST_AVAILABLE, which GetContactsTask writes.
        String resultStatus = cursor.getString(cursor.getColumnIndex("status"));

        // Each friend status has its own row layout
        int layoutId = R.layout.contact_info_locrequest_available;

        switch (resultStatus) {
            case "STATUS_REQUEST_ADDREQUEST":
                layoutId =  R.layout.contact_info_request_addrequest;
                break;
            case "STATUS_ACTION_LOC":
                layoutId = R.layout.contact_info_spinner;
                break;
            case "STATUS_ACTION_DELETE":
                layoutId = R.layout.contact_info_spinner;
                break;
            case "STATUS_RESULT_NO_USER":
                layoutId = R.layout.contact_info_no_user;
                break;
            case "STATUS_RESULT_SERVICE_ERROR":
                layoutId = R.layout.contact_info_service_error;
                break;
            case "STATUS_RESULT_ADDREQUEST_SENT":
                layoutId = R.layout.contact_info_addrequest_sent;
                break;
            case "STATUS_RESULT_LOCREQUEST_SENT":
                layoutId = R.layout.contact_info_locrequest_sent;
                break;
            case "STATUS_RESULT_LOCATION_DISABLED":
                layoutId = R.layout.contact_info_location_disabled;
                break;
            case "STATUS_RESULT_NETWORK_PROVIDER_DISABLED":
                layoutId = R.layout.contactinfo_network_provider_disabled;
                break;
        }

        // With attachToRoot false, the inflater uses the parent's layout params without adding the
        // view to the parent; the list adds it itself.
        return inflater.inflate(layoutId, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // bindView runs for new and recycled views alike, so the friend account must be set here
        // and not in newView. Every row layout needs a TextView with id contact.
        String subjectAccount = cursor.getString(cursor.getColumnIndex("femailAccount"));

        TextView contactText = view.findViewById(R.id.contact);
        contactText.setText(subjectAccount);

    }

    @Override
    public int getItemViewType(int position) {

        // CursorAdapter.getItem returns its cursor moved to this position, so the status that is
        // read belongs to this row.
        Cursor cursor = (Cursor) getItem(position);

        String resultStatus = cursor.getString(cursor.getColumnIndex("status"));

        // One view type per distinct row layout chosen in newView
        int viewType = typeDefault;
        // The two ACTION statuses share typeSpinner because they inflate the same spinner
        // layout. A recycled view is only reused within its type, so two different layouts must
        // never share a type.
        switch (resultStatus) {
            case "STATUS_ACTION_LOC":
                viewType = typeSpinner;
                break;
            case "STATUS_ACTION_DELETE":
                viewType = typeSpinner;
                break;
            case "STATUS_RESULT_SERVICE_ERROR":
                viewType = typeServiceError;
                break;
            case "STATUS_RESULT_NO_USER":
                viewType = typeNoUser;
                break;
            case "STATUS_RESULT_ADDREQUEST_SENT":
                viewType = typeAddRequestSent;
                break;
            case "STATUS_REQUEST_ADDREQUEST":
                viewType = typeRequestAddRequest;
                break;
            case "STATUS_RESULT_LOCREQUEST_SENT":
                viewType = typeLocRequestSent;
                break;
            case "STATUS_RESULT_LOCATION_DISABLED":
                viewType = typeLocationDisabled;
                break;
            case "STATUS_RESULT_NETWORK_PROVIDER_DISABLED":
                viewType = typeNetworkProviderDisabled;
                break;
        }

        return viewType;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every id from getItemViewType to be below this count. With ids 0 to 8,
        // the count is 8 + 1 = 9.
        return 9;
    }
}
