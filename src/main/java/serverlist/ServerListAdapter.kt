/*
 * Shows servers as list rows tinted with each server's hex color. When online data is present, a
 * row shows an online count and an animated fill indicator; without it, the row is dimmed. The
 * list is replaced whole through setServers. A tap hands the server to the click callback, but
 * when the server reports being offline a warning dialog appears first.
 */
package serverlist

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import app.anim.ClickHelper.setOnClick
import app.anim.concatWithPrefix
import app.core.ColorMarkup
import app.core.IconCache
import app.data.model.ServerInfo
import app.popup.InfoDialog
import app.popup.PopUpController
import app.resources.ResourceIds

import com.jalvolin.game.databinding.LauncherServerListItemBinding

class ServerListAdapter(
    val context: Context,
    val serverTableRoot: ViewGroup,
    val onServerClick: (ServerInfo) -> Unit
) : RecyclerView.Adapter<ServerListAdapter.ServerViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    val servers = mutableListOf<ServerInfo>()

    class ServerViewHolder(
        view: View,
        val binding: LauncherServerListItemBinding
    ) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ServerViewHolder {
        val view = inflater.inflate(
            ResourceIds.Layout.launcher_server_list_item,
            parent,
            false
        )

        val binding = LauncherServerListItemBinding.bind(view)
        return ServerViewHolder(view, binding)
    }

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        val server = servers[position]
        with(holder.binding) {
            // parseColor throws IllegalArgumentException if the built string is not a valid color,
            // so a bad colorHex makes the bind fail.
            val serverColor = Color.parseColor(server.colorHex.concatWithPrefix("#"))
            serverListItem.backgroundTintList = ColorStateList.valueOf(serverColor)

            val onlineState = server.onlineState
            serverName.text = server.serverName

            // A null onlineState means no player counts are known, so the row is dimmed to 0.7
            // alpha and both count views are hidden. Otherwise full alpha is set, which undoes
            // dimming left on a recycled holder.
            onlineState?.let {
                root.alpha = 1f

                listOf(onlineCount, onlineIndicator).forEach {
                    it.visibility = View.VISIBLE
                }

                // For example, online 12 and max 100 render as 12/100, with the two parts under
                // different color tags.
                onlineCount.text = ColorMarkup.toSpanned(
                    "{FFFFFF}${onlineState.online}{73FFFFFF}/${onlineState.maxPlayers}"
                )
                onlineIndicator.setIndicatorColor(serverColor)
                // The track uses the server color blended 40% toward Color.TRANSPARENT, so it is
                // fainter than the indicator itself.
                onlineIndicator.setTrackColor(
                    ColorUtils.blendARGB(
                        serverColor,
                        Color.TRANSPARENT,
                        0.4f
                    )
                )
                onlineIndicator.max = onlineState.maxPlayers
                // Animates over 800 ms, with deceleration, from the current progress to the new
                // online count. On a recycled holder, the starting progress is the previous
                // server's value.
                val animator = ValueAnimator.ofInt(
                    onlineIndicator.progress,
                    onlineState.online
                ).apply {
                    duration = 800L
                    interpolator = DecelerateInterpolator()
                    addUpdateListener { animation ->
                        onlineIndicator.progress = animation.animatedValue as Int
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            onlineIndicator.progress = onlineState.online
                        }
                    })
                }
                animator.start()
            } ?: run {
                root.alpha = 0.7f

                listOf(onlineCount, onlineIndicator).forEach {
                    it.visibility = View.GONE
                }
            }

            // Hidden first so that a recycled row never shows a previous server's icon when the
            // cache has none for this one.
            serverIcon.visibility = View.GONE
            IconCache.getIcon(server)?.let { drawable ->
                serverIcon.visibility = View.VISIBLE
                serverIcon.setImageDrawable(drawable)
            }

            serverListItem.setOnClick {
                // Comparing with == false means only a false value prompts the dialog; any other
                // value goes straight to onServerClick.
                if (server.isOnline == false) {
                    PopUpController.showMessageDialog(
                        context,
                        serverTableRoot,
                        "Сервер не в сети",
                        "Вы уверены, что хотите произвести попытку входа?",
                        "Зайти",
                        InfoDialog.DialogType.WARNING
                    ) {
                        onServerClick(server)
                    }

                    // Returning here leaves the connection to the dialog's callback, so the server
                    // is not opened twice.
                    return@setOnClick
                }

                onServerClick(server)
            }
        }
    }

    override fun getItemCount() = servers.size

    /**
     * Replaces the whole list and redraws all rows. The elements are copied into servers, so later
     * changes to the passed list do not show up here.
     */
    fun setServers(value: List<ServerInfo>) {
        servers.clear()
        servers.addAll(value)
        notifyDataSetChanged()
    }
}
