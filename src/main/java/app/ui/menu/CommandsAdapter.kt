/*
 * Lists commands, showing each CommandInfo's command and description text in a row inflated from
 * main_menu_command_item; setCommands replaces the whole list and redraws it.
 */
package app.ui.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.settings.CommandInfo

class CommandsAdapter : RecyclerView.Adapter<CommandViewHolder>() {

    private val commands = mutableListOf<CommandInfo>()
    var onItemClick: ((String, Int) -> Unit)? = null

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not shown until setCommands is called again.
     */
    fun setCommands(commands: List<CommandInfo>) {
        this.commands.clear()
        this.commands.addAll(commands)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int = commands.size

    override fun onBindViewHolder(holder: CommandViewHolder, position: Int) {
        val commandInfo = commands[position]
        val binding = holder.binding

        binding.commandName.setText(commandInfo.command)
        binding.commandDescription.setText(commandInfo.description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIds.Layout.main_menu_command_item, parent, false)
        return CommandViewHolder(view)
    }
}
