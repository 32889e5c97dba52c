package app.data.model

import java.io.Serializable

data class LauncherValues(
    val mLegalInfo: LegalInfo,
    val mUrlGameFiles: String,
    val mGameFilesData: List<FileInfo>,
    val mOnlineServers: List<ServerInfo>
) : Serializable
