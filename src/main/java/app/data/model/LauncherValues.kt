/*
 * Bundles legal info, a game files URL, the file list and the online servers.
 */
package app.data.model

import java.io.Serializable

data class LauncherValues(
    val legalInfo: LegalInfo,
    val gameFilesUrl: String,
    val gameFiles: List<FileInfo>,
    val onlineServers: List<ServerInfo>
) : Serializable
