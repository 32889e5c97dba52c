/*
 * Feeds a RecyclerView with player rows. It keeps a full list sorted by id and a second list of
 * players whose names contain the current search text. Adding a player re-sorts the full list and
 * reapplies the stored query, so the filtered rows also stay in id order. Binding reads only the
 * filtered list, while getPlayerCount reports the full one.
 */
package playerlist

import players.PlayerProfile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.resources.ResourceIds

class PlayerListAdapter : RecyclerView.Adapter<PlayerViewHolder>() {
    private val players = ArrayList<PlayerProfile>()
    private val filteredPlayers = ArrayList<PlayerProfile>()
    /**
     * Remembered so that addPlayer can reapply the same search after each insert.
     */
    private var query = ""

    fun addPlayer(playerProfile: PlayerProfile) {
        players.add(playerProfile)
        // Sorting is skipped for a single entry. Players with equal ids keep their insertion
        // order, since sortWith is stable.
        if (players.size > 1) {
            players.sortWith(PlayerIdComparator())
        }

        filter(query)
    }

    fun clearAll() {
        players.clear()
        filteredPlayers.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filteredPlayers.size

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        val player = filteredPlayers[position]
        holder.binding.apply {
            playerId.text = player.id.toString()
            playerName.text = player.name
            playerName.setTextColor(player.color)
            playerLevel.text = player.level.toString()
            playerPing.text = player.ping.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIds.Layout.tab_user_item, parent, false)

        return PlayerViewHolder(view)
    }

    fun filter(query: String) {
        this.query = query
        filteredPlayers.clear()
        // An empty query matches every name and so shows the whole list.
        val matched = players.filter {
            it.name.contains(query, ignoreCase = true) }
        filteredPlayers.addAll(matched)
        notifyDataSetChanged()
    }

    /**
     * Counts all players, not just those that match the current filter.
     */
    fun getPlayerCount(): Int = players.size

    /**
     * Comparator для сортировки по id
     */
    class PlayerIdComparator : Comparator<PlayerProfile> {
        override fun compare(o1: PlayerProfile, o2: PlayerProfile): Int {
            return compareValues(o1.id, o2.id)
        }
    }
}
