/*
 * Shows command suggestions from a list that submitList replaces. When only one command is listed,
 * its row also shows the description. Tapping a row narrows the list to that command, redraws
 * every row and then calls onCommandSelected, which the keyboard uses to fill its input.
 */
package app.keyboard.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.anim.ClickHelper
import app.keyboard.model.CommandInfo
import app.resources.ResourceIds

class CommandAdapter(
) : RecyclerView.Adapter<CommandViewHolder>() {
    private val commands = mutableListOf<CommandInfo>()
    var onCommandSelected: ((CommandInfo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                ResourceIds.Layout.keyboard_command_item,
                parent,
                false
            )
        return CommandViewHolder(view)
    }

    override fun getItemCount(): Int = commands.size

    override fun onBindViewHolder(
        holder: CommandViewHolder,
        position: Int,
    ) {
        val binding = holder.binding
        val command = commands[position]

        binding.apply {
            // With one entry, for example name "/pm" and description "send", the row reads "/pm -
            // send"; otherwise it shows only the name.
            this.command.text = if (this@CommandAdapter.commands.size == 1)
                "${command.name} - ${command.description}"
            else
                command.name
            with(ClickHelper) {
                commandItem.onClick {
                    // The tap leaves one entry, so the rebind shows that command with its
                    // description.
                    commands.clear()
                    commands.add(command)
                    notifyDataSetChanged()
                    onCommandSelected?.invoke(command)
                }
            }
        }
    }

    fun submitList(newCommands: List<CommandInfo>) {
        commands.clear()
        commands.addAll(newCommands)
        notifyDataSetChanged()
    }

}
