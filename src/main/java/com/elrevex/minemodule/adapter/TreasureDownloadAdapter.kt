/*
 * Binds download-task rows from DownLoadFileInfo records and sends pause/continue and delete taps
 * to two optional callbacks, each given the data index (layout position minus headers).
 */
package com.elrevex.minemodule.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elrevex.minemodule.R
import com.elrevex.minemodule.download.room.DownLoadFileInfo
import com.elrevex.minemodule.widget.DownloadProgressView

/**
 * The download tasks: cover, name, the bytes arrived of the total with a progress bar, a
 * pause/continue action (a paused task, file_status 4, continues) and a delete action; each
 * reports the task's position.
 */
class TreasureDownloadAdapter(layoutResId: Int, data: MutableList<DownLoadFileInfo>) :
    BaseQuickAdapter<DownLoadFileInfo, BaseViewHolder>(layoutResId, data) {

    /**
     * Both stay null until their setters run; taps on those views are ignored until then.
     */
    private var onDelete: ((Int) -> Unit)? = null
    private var onState: ((Int) -> Unit)? = null

    fun setOnDeleteListener(listener: (Int) -> Unit) {
        onDelete = listener
    }

    fun setOnDownloadStateListener(listener: (Int) -> Unit) {
        onState = listener
    }

    override fun convert(holder: BaseViewHolder, item: DownLoadFileInfo) {
        Glide.with(context).load(item.cover_url).into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, item.name)
        // Divides by 1048576 (2^20) and keeps one decimal, so 2621440 bytes gives "2.5M";
        // String.format uses the default locale, so the decimal mark can be a comma.
        val mb = { bytes: Long -> String.format("%.1fM", bytes / 1048576f) }
        holder.setText(R.id.tv_size, mb(item.current_download_position) + "/" + mb(item.total_size))
        val paused = item.file_status == 4
        holder.getView<DownloadProgressView>(R.id.progress_view)
            .setProgress(if (item.total_size > 0) item.current_download_position.toFloat() / item.total_size else 0f, !paused)
        // file_status 4 is the only paused state here; every other value offers pause.
        holder.setText(R.id.tv_state, if (paused) R.string.mine_treasure_continue else R.string.mine_treasure_pause)
        val position = { holder.layoutPosition - headerLayoutCount }
        holder.getView<android.view.View>(R.id.tv_state).setOnClickListener { onState?.invoke(position()) }
        holder.getView<android.view.View>(R.id.tv_delete).setOnClickListener { onDelete?.invoke(position()) }
    }
}
