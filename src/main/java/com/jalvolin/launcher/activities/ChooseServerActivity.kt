/*
 * Shows the online servers from the LauncherValues in the "values" extra as a grid and launches
 * the game for the one tapped. onCreate requires that extra and builds the adapter. The adapter's
 * click callback saves the server, notifies Launcher and starts Samp. onStart then fills the
 * adapter, so the list is reloaded each time the screen becomes visible. The back button returns
 * to HomeActivity carrying the same values.
 */
package com.jalvolin.launcher.activities

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anim.ClickHelper
import app.data.model.LauncherValues
import app.data.repository.PrefsStorage
import app.popup.InfoDialog
import app.popup.PopUpController
import app.resources.R
import app.resources.ResourceIds
import com.jalvolin.game.core.Samp
import com.jalvolin.game.databinding.LauncherServerListBinding
import com.jalvolin.launcher.Launcher
import serverlist.ServerListAdapter

class ChooseServerActivity :
    BaseActivity<LauncherServerListBinding>(LauncherServerListBinding::inflate) {

    private lateinit var values: LauncherValues

    private lateinit var serverListAdapter: ServerListAdapter

    /**
     * Hands the adapter a fresh mutable copy of the online servers. values and the adapter must
     * already be set, which onCreate does before onStart calls this.
     */
    fun refreshServerList() {
        serverListAdapter.setServers(values.onlineServers.toMutableList())
    }

    private fun launchSamp() {
        val userName = PrefsStorage.loadUserName(this@ChooseServerActivity)

        val gameIntent = Intent(this@ChooseServerActivity, Samp::class.java)
        // Copies every extra of this activity's intent, "values" included, into the game intent
        // before the name fields are added.
        gameIntent.putExtras(intent)
        gameIntent.putExtra("first_name", userName.givenName)
        gameIntent.putExtra("last_name", userName.familyName)
        // CLEAR_TASK with NEW_TASK starts the game as the only activity in a new task, and
        // finish() also closes this screen.
        gameIntent.flags =
            (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(gameIntent)
        overridePendingTransition(
            R.anim.fade_in, R.anim.fade_out
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or a missing "values" entry both end in the RuntimeException, so this
        // screen cannot run without it.
        values =
            intent.extras?.let {
                BundleCompat.getSerializable(it, "values", LauncherValues::class.java)
            } ?: throw RuntimeException("No values extra passed")

        with(binding) {
            serverListAdapter = ServerListAdapter(this@ChooseServerActivity, root) { server ->
                PrefsStorage.saveCurrentServer(this@ChooseServerActivity, server)
                Launcher.onServerSelected(this@ChooseServerActivity)
                launchSamp()
            }

            ClickHelper.setOnClick(backButton) {
                replaceActivity(HomeActivity::class.java, bundle = Bundle().also {
                    it.putSerializable("values", this@ChooseServerActivity.values)
                })
            }

            serversRc.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    // The cast assumes serversRc uses a GridLayoutManager. With spanCount 3,
                    // position 0 gets left 0, top 0 and right 15sdp. Position 2 is the last
                    // column, since (2+1)%3 is 0, so it gets left 15sdp and right 9sdp. Position 3
                    // starts the second row and so gets top 8sdp.
                    val lm = (parent.layoutManager as GridLayoutManager)
                    val spanCount = lm.spanCount
                    val position = parent.getChildLayoutPosition(view)
                    if ((position % spanCount) > 0) {
                        outRect.left =
                            resources.getDimension(ResourceIds.Dimen._15sdp).toInt()
                    }
                    if (position >= spanCount) {
                        outRect.top = resources.getDimension(ResourceIds.Dimen._8sdp).toInt()
                    }

                    if (((position + 1) % spanCount) > 0) {
                        outRect.right = resources.getDimension(ResourceIds.Dimen._15sdp).toInt()
                    } else {
                        outRect.right = resources.getDimension(ResourceIds.Dimen._9sdp).toInt()
                    }

                    // Every item gets the same bottom gap, whatever its row.
                    outRect.bottom = resources.getDimension(ResourceIds.Dimen._8sdp).toInt()
                }
            })
            serversRc.adapter = serverListAdapter

            ClickHelper.setOnClick(allServersBtn) {

            }

            ClickHelper.setOnClick(myServerBtn) {
                // This button only shows an info dialog and opens no server list.
                PopUpController.showMessageDialog(
                    this@ChooseServerActivity,
                    root,
                    "Назад в будущее",
                    "Функция появится в будущих версиях",
                    dialogType = InfoDialog.DialogType.WTF
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after onCreate has set up the adapter, and again each time the activity restarts.
        refreshServerList()
    }

}
