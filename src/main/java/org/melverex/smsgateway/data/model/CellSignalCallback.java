package org.melverex.smsgateway.data.model;

import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager.CellInfoCallback;

import java.util.ArrayList;
import java.util.List;

import ld.m_2;
import od.k;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports one SIM's signal level to resultCallback once the platform delivers cell info.
 */
public final class CellSignalCallback extends CellInfoCallback {
    public final Sim sim;
    public final k resultCallback;

    public CellSignalCallback(Sim sim, k resultCallback) {
        this.sim = sim;
        this.resultCallback = resultCallback;
    }

    public void onCellInfo(List cellInfoList) {
        Intrinsics.checkNotNullParameter(cellInfoList, "cellInfoList");
        // Keep the registered cells, one per SIM in slot order; neighbour cells are dropped. If
        // none is registered, the filtered list stays empty.
        List registeredCells = new ArrayList();
        for (Object next : cellInfoList) {
            if (((CellInfo) next).isRegistered()) {
                registeredCells.add(next);
            }
        }
        // Looks up the entry for this SIM's slot among the registered cells. A null from the lookup
        // is passed on as null.
        CellInfo cellInfo = (CellInfo) m_2.m0(this.sim.getSlot(), registeredCells);
        // Only these six CellInfo subtypes yield a level, on the platform's 0 to 4 scale. Any
        // other subtype is reported as null.
        this.resultCallback.m(cellInfo == null ? null : cellInfo instanceof CellInfoLte ? Integer.valueOf(((CellInfoLte) cellInfo).getCellSignalStrength().getLevel()) : cellInfo instanceof CellInfoGsm ? Integer.valueOf(((CellInfoGsm) cellInfo).getCellSignalStrength().getLevel()) : cellInfo instanceof CellInfoCdma ? Integer.valueOf(((CellInfoCdma) cellInfo).getCellSignalStrength().getLevel()) : cellInfo instanceof CellInfoWcdma ? Integer.valueOf(((CellInfoWcdma) cellInfo).getCellSignalStrength().getLevel()) : cellInfo instanceof CellInfoTdscdma ? Integer.valueOf(((CellInfoTdscdma) cellInfo).getCellSignalStrength().getLevel()) : cellInfo instanceof CellInfoNr ? Integer.valueOf(((CellInfoNr) cellInfo).getCellSignalStrength().getLevel()) : null);
    }
}
