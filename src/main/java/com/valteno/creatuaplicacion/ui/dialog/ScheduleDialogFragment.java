/*
 * Shows a company's schedules as a list in a dialog built by RecyclerDialogFragment, with only an
 * OK button text supplied. The company and design are set before the dialog is shown; both default
 * to new empty objects. getRecyclerData wraps each Schedule in a ScheduleListEntity, adds it to
 * the adapter and refreshes once at the end.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.ui.renderer.model.ScheduleListEntity;

public class ScheduleDialogFragment extends RecyclerDialogFragment {

    /**
     * Starting from new objects lets getRecyclerData and getDesign run even if no setter was
     * called.
     */
    Company company = new Company();
    Design design = new Design();

    public static ScheduleDialogFragment newInstance(Company company, Design design) {

        ScheduleDialogFragment dialog = new ScheduleDialogFragment();

        Bundle args = new Bundle();
        dialog.setArguments(args);
        dialog.setCompany(company);
        // A null design keeps the default Design.
        if(design != null)
            dialog.setDesign(design);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dlg = super.onCreateDialog(savedInstanceState);
        return dlg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_schedule;
    }

    @Override
    public void getRecyclerData() {
        // The entries follow the order that getSchedules returns, and the adapter is notified once
        // after all of them are added.
        for(Schedule schedule : company.getSchedules()) {
            adapter.add(new ScheduleListEntity(schedule));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected String getDialogTitle() {
        // The title and the negative button text are empty strings.
        return "";
    }

    @Override
    protected String getPositiveButtonText() {
        return getActivity().getString(R.string.ok);
    }

    @Override
    protected String getNegativeButtonText() {
        return "";
    }

    /**
     * Neither button runs any extra action here.
     */
    @Override
    protected void onPositiveButtonClicked() {

    }

    @Override
    protected void onNegativeButtonClicked() {

    }

    @Override
    protected Design getDesign() {
        return design;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setDesign(Design design) { this.design = design; }

}
