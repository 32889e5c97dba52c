package app.data.model

import java.io.Serializable

data class LauncherValues(
    val legalInfo: LegalInfo,
    val urlGameFilesValue: String,
    val mGameFilesData: List<FileInfo>,
    val onlineServersValue: List<ServerInfo>
) : Serializable
