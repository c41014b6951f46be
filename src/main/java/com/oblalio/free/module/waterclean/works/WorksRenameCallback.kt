package com.oblalio.free.module.waterclean.works

import com.oblalio.free.util.dialog.ResetNameDialog
import fensavik.FensaVikEntity

/** What the rename dialog's confirm needs: the works page, the work and its row. */
class WorksRenameCallback(val fragment: WorksFragment, val item: FensaVikEntity, val position: Int) :
    ResetNameDialog.OnResetNameListener
