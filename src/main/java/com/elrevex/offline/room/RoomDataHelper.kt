/*
 * Reads and writes the offline music database for albums, their songs and their batch cards, with
 * every row scoped to a user id. The database functions fetch the DAO through
 * OffLineMusicDataBase.getDatabase(BaseApplication.instance) and are meant for worker threads.
 * Save functions look for an existing row first and then either hand off to the matching update
 * function or insert a new row. Update functions repeat that existence check, so they never
 * insert. Most query functions turn a null DAO result into an empty list, and checkMusicFile
 * filters song rows down to those whose local file is fully present.
 */
package com.elrevex.offline.room

import android.text.TextUtils
import android.util.Log
import androidx.annotation.WorkerThread

import com.elrevex.offline.entity.AlbumBatchCardTable
import com.elrevex.offline.entity.AlbumInfoEntity
import com.elrevex.offline.entity.AlbumInfoTable
import com.elrevex.offline.entity.ItemMusicInfoDetail
import com.elrevex.offline.entity.ItemSpecialLoopList
import com.elrevex.offline.entity.ItemTabPassEntity
import com.elrevex.offline.entity.MusicInfoTable
import com.valmelio.businessmudule.user.getUserLoginInfo
import com.valmelio.resourcelib.base.BaseApplication

import java.io.File


/****************************************************
 * 专辑和歌曲的基础内容数据库操作        start
 */
/**根据userID 查询当前用户下的所有专辑内容*/
@WorkerThread
fun queryAlbumListByUserId(userId: String): List<AlbumInfoTable> {
    val albumInfoList = OffLineMusicDataBase.getDatabase(BaseApplication.instance)
        .offlineMusicDao()
        .getAlbumList(userId)
    // A null DAO result becomes an empty list, so callers can iterate without a null check.
    if (albumInfoList == null) {
        return ArrayList()
    }
    return albumInfoList
}

/**根据专辑ID查找对应展当前用户专辑内容*/
@WorkerThread
fun queryAlbumInfoByID(albumId: String, userId: String): List<AlbumInfoTable> {
    val albumInfoList = OffLineMusicDataBase.getDatabase(BaseApplication.instance)
        .offlineMusicDao()
        .getAlbumInfoById(albumId, userId)
    // As in queryAlbumListByUserId, null from the DAO is mapped to an empty, non-null list.
    if (albumInfoList == null) {
        return ArrayList()
    }
    return albumInfoList
}

/**存储专辑信息到缓存数据库*/
@WorkerThread
fun saveAlbumInfo(info: AlbumInfoEntity, albumInfoDetail: ItemTabPassEntity) {
    val musicDao = OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()

    // An album without an id is dropped silently and nothing is written.
    var albumID = info.id ?: return
    // The lookup uses the logged-in user's id, or an empty string when nobody is logged in, so a
    // logged-out call finds only rows stored under "".
    var curAlbumList: List<AlbumInfoTable>? =
        musicDao.getAlbumInfoById(albumID, getUserLoginInfo()?.id ?: "")
    // An existing row for this album and user sends the call to updateAlbumBaseInfo, which runs
    // its own lookup again. As a result, one album and user pair gets at most one insert from this
    // function.
    if (curAlbumList != null && curAlbumList.isNotEmpty()) {
        //更新专辑信息
        updateAlbumBaseInfo(info, albumInfoDetail)
        return
    }

    // albumUpdateTime is set only here on insert; the update path passes no time value, so the
    // stamp keeps the first save time. albumSortIndex is always 0.
    var insertBean = AlbumInfoTable(
        albumId = albumID,
        albumType = info.type,
        releaseTime = info.releaseTime,
        albumName = info.name,
        albumCoverUrl = info.cover,
        albumDescription = info.description,
        specialId = info.specialId,
        specialName = info.specialName,
        userId = getUserLoginInfo()?.id,
        albumSortIndex = 0, //是否的会员标识暂未保存
        albumUpdateTime = System.currentTimeMillis(),
        specialDescription = albumInfoDetail.profileStr,
        artistId = albumInfoDetail.artistId,
        artistName = albumInfoDetail.artistName
    )

    //保存主要专辑信息
    musicDao.insertAlbumInfo(insertBean)
}

/**检测当前服务器的专辑歌曲缓存是否多出数据，删除多余歌曲*/
@WorkerThread
fun deleteNonexistentMusic(info: AlbumInfoEntity) {
    // The album id is required; without it no comparison is made.
    var curAlbumId: String = info.id ?: return
    val curMusicList = queryMusicList(curAlbumId, getUserLoginInfo()?.id ?: "")
    // With no local songs, the function returns before looking at the server list, so the album
    // row stays even if the server now sends no songs.
    if (curMusicList.isEmpty()) {
        return
    }

    //从服务器获得的实时数据中清除掉不存在与服务器的数据
    val curAlbumMusicList: ArrayList<ItemMusicInfoDetail> = info.compositionList ?: ArrayList()
    // An empty song list from the server removes the album row and the song rows of that album.
    if (curAlbumMusicList.isEmpty()) {
        //服务器没有歌曲信息，删除该专辑
        deleteMusicById(curAlbumId, getUserLoginInfo()?.id ?: "")
        // Songs are removed before the album row. Batch cards for the album are not touched here;
        // deleteBatchCardById handles them.
        deleteAlbumById(curAlbumId, getUserLoginInfo()?.id ?: "")
    } else {
        //将服务器传输过来的歌曲id集合拼接，在本地数据中对比
        //移除服务器没有的本地多余数据
        var musicIdList = ArrayList<String>()
        // Server songs with a null id add "" to the id list, so local rows whose musicId is null
        // will match and be kept.
        for (musicItem in curAlbumMusicList) {
            musicIdList.add(musicItem.id ?: "")
        }
        for (musicTable in curMusicList) {
            // Each local song is kept only if its id appears among the server ids. Example: server
            // ids [a, b] and local ids [a, c] lead to deleting c. The lookup is a linear indexOf,
            // so cost grows with local count times server count.
            if (musicIdList.indexOf(musicTable.musicId ?: "") < 0) {
                //删除不存在与服务器的歌曲
                deleteMusicById(musicTable.musicId ?: "", curAlbumId, getUserLoginInfo()?.id ?: "")
            }
        }
    }
}


/**更新专辑基本信息*/
@WorkerThread
fun updateAlbumBaseInfo(info: AlbumInfoEntity, albumInfoDetail: ItemTabPassEntity) {
    var musicDao = OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
    // Returns early without writing when the album has no id.
    var albumID = info.id ?: return
    var curAlbumList: List<AlbumInfoTable>? =
        musicDao.getAlbumInfoById(albumID, getUserLoginInfo()?.id ?: "")
    // Only an existing row is updated; a missing row is not created here, so callers that need an
    // insert must go through saveAlbumInfo.
    if (curAlbumList == null || curAlbumList.isEmpty()) {
        return
    }
    //更新完整信息
    musicDao.updateAlbumInfo(
        info.id ?: "",
        info.type,
        info.releaseTime,
        info.name,
        info.cover,
        info.description,
        info.specialId,
        info.specialName,
        getUserLoginInfo()?.id,
        0, //是否的会员标识暂未保存
        albumInfoDetail.profileStr,
        albumInfoDetail.artistId,
        albumInfoDetail.artistName
    )
}

/**更新专辑封面图本地存储路径*/
@WorkerThread
fun updateAlbumCoverLocalImg(albumId: String, userId: String, localAlbumCoverFilePath: String) {
    // An empty album or user id skips the write, because it could never match a stored row.
    if (TextUtils.isEmpty(albumId) || TextUtils.isEmpty(userId)) {
        return
    }

    var musicDao = OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
    var curAlbumList = musicDao.getAlbumInfoById(albumId, userId)
    if (curAlbumList == null || curAlbumList.isEmpty()) {
        return
    }
    // Only the cover's local file path column changes; the rest of the album row stays as saved.
    musicDao.updateAlbumCoverFileInfo(albumId, userId, localAlbumCoverFilePath)
}


/**删除专辑*/
@WorkerThread
fun deleteAlbumById(albumId: String, userId: String) {
    // Empty ids end the call early so that no broad delete is issued. Note that the DAO takes
    // userId first and albumId second, the reverse of this function's parameters.
    if (TextUtils.isEmpty(albumId) || TextUtils.isEmpty(userId)) {
        return
    }
    //删除专辑信息
    OffLineMusicDataBase.getDatabase(BaseApplication.instance)
        .offlineMusicDao().deleteAlbumInfoById(userId, albumId)
}


/**
 * 专辑和歌曲的基础内容数据库操作        end
 *****************************************************/


/****************************************************
 * 专辑歌曲内容数据库操作        start
 */
@WorkerThread
fun queryMusicList(albumId: String, userId: String): List<MusicInfoTable> {
    // Returns every song stored for the album under this user; null becomes an empty list.
    val musicInfoList =
        OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
            .getMusicListByAlbumId(albumId, userId)
    if (musicInfoList == null) {
        return ArrayList()
    }
    return musicInfoList
}

/**根据歌词下载链接查询缓存中对应的歌词本地文件路径*/
@WorkerThread
fun queryMusicLyricFilePathByUrl(
    userId: String,
    albumId: String,
    musicId: String,
    lyricUrl: String
): List<String> {
    // The DAO result is returned as is, without the null-to-empty mapping that the other queries
    // apply.
    return OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
        .getMusicLyricFilePathByUrl(userId, albumId, musicId, lyricUrl)
}


/**存储歌曲信息到缓存数据库*/
@WorkerThread
fun saveMusicInfo(info: ItemMusicInfoDetail, userId: String) {
    val musicDao = OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()

    // A song without an id is skipped.
    var musicID = info.id ?: return
    // Existence is checked by song id and user only, not by album. If the same song is saved again
    // under another album, it takes the update path, and updateMusicBaseInfo then overwrites the
    // stored albumId.
    var curMusicList: List<MusicInfoTable>? =
        musicDao.getMusicInfoByMusicId(info.id ?: "", userId)
    //判断当前保留的歌曲是否存在
    if (curMusicList != null && curMusicList!!.isNotEmpty()) {
        //更新歌曲信息
        updateMusicBaseInfo(info, userId)
        return
    }

    // On insert, a missing sortNo defaults to "0", while the update path passes sortNo as it is.
    // styleList is stored as the collection's toString text.
    var insertBean = MusicInfoTable(
        musicId = musicID,
        musicName = info.name,
        albumId = info.albumId,
        contentStatus = info.contentStatus,
        trailFlag = info.trailFlag,
        downloadUrl = info.playUrl,
        styleList = info.styleList?.toString(),//TODO 这里应该要考虑多个分类的
        performer = info.performer,
        staticLyric = info.lyric,
        lyricDownloadUrl = info.lyricSrc,
        musicLanguage = info.language,
        lyricist = info.lyricist,
        compose = info.compose,
        instrument = info.instrument,
        introduction = info.introduction,
        copyrightCertDownLoadUrl = info.copyrightCert,
        musicSortIndex = info.sortNo ?: "0",
        userId = userId
    )
    //插入歌曲信息
    musicDao.insertMusicInfo(insertBean)
}

/**更新歌曲基本信息*/
@WorkerThread
fun updateMusicBaseInfo(info: ItemMusicInfoDetail, userId: String) {
    val musicDao = OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
    val albumMusicId = info.id ?: return
    val curMusicList: List<MusicInfoTable>? =
        musicDao.getMusicInfoByMusicId(albumMusicId, userId)
    // Update only; a missing row is left missing.
    if (curMusicList == null || curMusicList!!.isEmpty()) {
        return
    }
    //更新歌曲信息
    musicDao.updateMusicBaseInfo(
        musicId = albumMusicId, //音乐ID
        musicName = info.name, //音乐名称
        albumId = info.albumId, //所属专辑ID
        contentStatus = info.contentStatus, //专辑内音乐在服务器的状态
        trailFlag = info.trailFlag,
        downloadUrl = info.playUrl,
        styleList = info.styleList?.toString(),
        performer = info.performer, //演唱者
        staticLyric = info.lyric, //歌词显示链接
        lyricDownloadUrl = info.lyricSrc, //歌词下载链接
        musicLanguage = info.language, //歌曲语言
        lyricist = info.lyricist,
        compose = info.compose,
        instrument = info.instrument,
        introduction = info.introduction,
        copyrightCertDownLoadUrl = info.copyrightCert,
        musicSortIndex = info.sortNo,
        userId = userId//存储时候的用户户数据
    )
}

/**
 * Records where the song's audio file was saved. Nothing is written unless a row exists for this
 * song and user.
 */
@WorkerThread
fun updateMusicLocalMusicFileInfo(
    musicId: String, userId: String, localMusicFilePath: String
) {

    var musicDao = OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
    var curMusicList =
        musicDao.getMusicInfoByMusicId(musicId, userId)
    if (curMusicList == null || curMusicList!!.isEmpty()) {
        return
    }
    musicDao.updateMusicLocalMusicFileInfo(musicId, userId, localMusicFilePath)
}

/**
 * Stores the expected byte size, which checkMusicFile later compares against the real file length
 * to decide whether the download finished.
 */
@WorkerThread
fun updateMusicLocalMusicFileSize(
    musicId: String, userId: String, musicFileSize: Long
) {
    val musicDao = OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
    val curMusicList =
        musicDao.getMusicInfoByMusicId(musicId, userId)
    if (curMusicList == null || curMusicList!!.isEmpty()) {
        return
    }
    musicDao.updateMusicLocalMusicFileSize(musicId, userId, musicFileSize)
}

/**
 * Same existence check, then only the local lyric file path column is written.
 */
@WorkerThread
fun updateMusicLocalLyricFileInfo(
    musicId: String, userId: String, localLyricFilePath: String
) {
    var musicDao = OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
    var curMusicList =
        musicDao.getMusicInfoByMusicId(musicId, userId)
    if (curMusicList == null || curMusicList!!.isEmpty()) {
        return
    }
    musicDao.updateMusicLocalLyricFileInfo(musicId, userId, localLyricFilePath)
}

@WorkerThread
fun updateMusicLocalCerImgFileInfo(
    musicId: String, userId: String, localCopyrightCertImgFilePath: String
) {
    var musicDao = OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
    var curMusicList =
        musicDao.getMusicInfoByMusicId(musicId, userId)
    if (curMusicList == null || curMusicList!!.isEmpty()) {
        return
    }
    musicDao.updateMusicLocalCerImgFileInfo(musicId, userId, localCopyrightCertImgFilePath)
}


/**
 *检测所有的本地歌曲缓存是否完成，将本地已经完成的缓存文件保存到新的 ArrayList<MusicInfoTable>对象中
 * 返回
 */
@WorkerThread
fun checkMusicFile(musicList: List<MusicInfoTable>): ArrayList<MusicInfoTable> {
    // An empty input returns a new empty list without touching the file system.
    if (musicList.isEmpty()) {
        return arrayListOf()
    }
    //准备完整文件集合
    var musicFileList = ArrayList<MusicInfoTable>()
    var localFile = File("")
    for (musicItem in musicList) {
        // A null local path is replaced with "/" so that File can still be built; such a row
        // passes only if the size check below also holds.
        localFile =
            File(musicItem.localMusicFilePath ?: "/")
        // A song counts as cached only when its file exists and its length equals the stored size.
        // Example: 5,000,000 stored against 4,200,000 bytes on disk means a partial file, so the
        // row is left out.
        if (localFile.exists() && localFile.length() == musicItem.musicFileSize) {
            musicFileList.add(musicItem)
        }
    }
    // Returns a new list; the input list is not changed.
    return musicFileList
}

/**根据歌曲ID查找当前用户的歌曲内容*/
@WorkerThread
fun queryMusicInfoByID(musicId: String, userId: String): List<MusicInfoTable> {
    val musicInfoList = OffLineMusicDataBase.getDatabase(BaseApplication.instance)
        .offlineMusicDao()
        .getMusicInfoByMusicId(musicId, userId)
    // A null result becomes an empty list, the same as in the other song queries.
    if (musicInfoList == null) {
        return ArrayList()
    }
    return musicInfoList
}

/**根据专辑ID和用户ID删除该专辑下的歌曲内容*/
@WorkerThread
fun deleteMusicById(albumId: String, userId: String) {
    // This two-argument overload removes every song of the album for the user. The three-argument
    // overload below removes a single song.
    if (TextUtils.isEmpty(albumId) || TextUtils.isEmpty(userId)) {
        return
    }
    //删除专辑下的歌曲
    OffLineMusicDataBase.getDatabase(BaseApplication.instance)
        .offlineMusicDao().deleteMusicInfoById(userId, albumId)
}


/**根据音乐ID和用戶ID刪除當先選用的专辑歌曲内容*/
@WorkerThread
fun deleteMusicById(musicId: String, albumId: String, userId: String) {
    // All three ids must be non-empty. A blank musicId here would otherwise risk a wider delete
    // than one song.
    if (TextUtils.isEmpty(musicId) || TextUtils.isEmpty(albumId) || TextUtils.isEmpty(userId)) {
        return
    }
    //删除多余的歌曲
    OffLineMusicDataBase.getDatabase(BaseApplication.instance)
        .offlineMusicDao().deleteMusicInfoById(userId, albumId, musicId)
}

/**
 * 专辑歌曲内容数据库操作        end
 *****************************************************/

/****************************************************
 * 专辑批次卡数据库操作        start
 */
/**根据专辑ID和用户ID查询所有的专辑的批次卡*/
@WorkerThread
fun queryBatchCardListByAlbumId(albumId: String, userId: String): List<AlbumBatchCardTable> {
    // Empty ids return an empty list without running a query.
    if (TextUtils.isEmpty(albumId) || TextUtils.isEmpty(userId)) {
        return ArrayList()
    }
    val batchCardList = OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
        .queryBatchCardInfo(albumId, userId)
    if (batchCardList == null) {
        return ArrayList()
    }
    return batchCardList
}

/**存储批次卡到本地*/
@WorkerThread
fun saveBatchCardInfo(
    albumId: String, userId: String, info: ItemSpecialLoopList, sortIndex: Int
) {
    // Cards need both ids before anything is stored.
    if (TextUtils.isEmpty(albumId) || TextUtils.isEmpty(userId)) {
        return
    }
    val musicDao = OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
    //从缓存数据库中根据服务器当中的图片链接查找本地是否保存
    val batchCardList = musicDao
        .queryBatchCardInfo(albumId, userId, info.profileImg ?: "")
    // A card's identity within an album and user is its profileImg link; a null link is looked up
    // as "". When a match exists, updateBatchCardBaseInfo rejects an empty profileImg, so a card
    // without an image link that matches a "" row is neither updated nor inserted.
    if (batchCardList != null && batchCardList!!.isNotEmpty()) {
        //更新批次卡信息
        updateBatchCardBaseInfo(albumId, userId, info, sortIndex)
        return
    }
    //插入一条批次卡信息
    Log.e("offline_database", "===插入一条批次卡信息" + info.profileImg)
    // The new card keeps the caller's sortIndex, and the count is stored as text.
    musicDao
        .insertAlbumBatchCardInfo(
            AlbumBatchCardTable(
                albumId = albumId,
                specialId = info.specialId,
                loopNumber = info.loopNumber,
                batchNumberStr = info.batchNumberStrs,
                profileImg = info.profileImg,
                cardCount = info.count?.toString(),
                rarityType = info.rarityType,
                userId = userId,
                sortIndex = sortIndex
            )
        )
}

/**更新已经保存的批次卡的基本信息*/
@WorkerThread
fun updateBatchCardBaseInfo(
    albumId: String, userId: String, info: ItemSpecialLoopList, sortIndex: Int
) {
    // An empty profileImg ends the call, because the DAO update is matched on that link.
    if (TextUtils.isEmpty(albumId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(info.profileImg)) {
        return
    }
    OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
        .updateBatchCardBaseInfo(
            albumId = albumId,
            specialId = info.specialId,
            loopNumber = info.loopNumber,
            batchNumberStr = info.batchNumberStrs,
            profileImg = info.profileImg,
            cardCount = info.count?.toString(),
            rarityType = info.rarityType,
            userId = userId,
            sortIndex = sortIndex
        )
}

/**本地存储的和服务器传递过来的名称一样，故重新保存此批次卡的本地存储路径*/
@WorkerThread
fun updateBatchCardImgInfo(
    albumId: String, userId: String, profileImg: String, localProfileImgPath: String
) {
    // All three keys are required, since profileImg identifies the card row.
    if (TextUtils.isEmpty(albumId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(profileImg)) {
        return
    }
    val musicDao = OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
    var curCardList =
        musicDao.queryBatchCardInfo(albumId, userId, profileImg)
    // If no card with this image link exists, the local path is not recorded.
    if (curCardList == null || curCardList.isEmpty()) {
        return
    }
    Log.e("offline_database", "===更新批次卡本地文件" + profileImg + " 为 " + localProfileImgPath)
    musicDao.updateBatchCardLocalImgInfo(albumId, userId, profileImg, localProfileImgPath)
}

/**根据專輯和用戶ID，删除所有批次卡信息*/
@WorkerThread
fun deleteBatchCardById(albumId: String, userId: String) {
    if (TextUtils.isEmpty(albumId) || TextUtils.isEmpty(userId)) {
        return
    }
    OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
        .deleteBatchCardInfoById(userId, albumId)
}

/**通過圖片鏈接地址刪除專輯批次卡信息
 * profile_img*/
@WorkerThread
fun deleteBatchCardByImgUrl(albumId: String, profileImg: String, userId: String) {
    // Only albumId and userId are checked; profileImg is passed to the DAO even when it is empty.
    if (TextUtils.isEmpty(albumId) || TextUtils.isEmpty(userId)) {
        return
    }
    //删除批次卡数据库信息
    OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
        .deleteBatchCardInfoById(userId, albumId, profileImg)
}

/**根据用戶ID清空所有的專輯和歌曲批次卡信息*/
@WorkerThread
fun clearAlbumMusicInfoById(userId: String) {
    // Deletes this user's album rows, song rows and batch card rows, in that order, as separate
    // DAO calls with no empty-id guard. Only database rows are removed; files on disk stay.
    val musicDao = OffLineMusicDataBase.getDatabase(BaseApplication.instance).offlineMusicDao()
    //清空當前用戶所有的專輯和歌曲批次卡信息
    musicDao.deleteAllAlbumInfoByUserId(userId)
    musicDao.deleteAllMusicInfoByUserId(userId)//TODO 清除歌曲相关文件

    musicDao.deleteAllBatchCardByUserId(userId)//TODO 清除批次卡相关文件

}

/**
 * 专辑批次卡数据库操作        end
 *****************************************************/
