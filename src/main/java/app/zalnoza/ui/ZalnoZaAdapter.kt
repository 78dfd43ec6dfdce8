/*
 * Shows a RecyclerView list that mixes header, empty-result, video, snapshot and AI search summary
 * rows, diffing updates by item id and then by content. getItemViewType maps each item's type to a
 * layout id. onCreateViewHolder inflates the binding for that id and attaches click listeners once
 * per holder, and onBindViewHolder casts the item to the type that layout expects. The listeners
 * look up their item from the holder's binding position when the event fires, not at bind time, so
 * a recycled holder acts on the item it shows now. User actions go out through two listener
 * interfaces supplied by the owner.
 */
package app.zalnoza.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.doorbell2.ItemPresentable
import app.image.ImageUrl
import app.irrigation.actions.ActionRequestFactory
import app.resources2.LayoutIds
import app.zalnoza.thumbnail.bindGalleryItemDescription
import app.zalnoza.thumbnail.bindVideoClipDescription
import app.ui.binding2.GallerySnapshotItemBinding
import app.ui.binding2.VideoBraleRioAiSearchSummaryItemBinding
import app.ui.binding2.VideoBraleRioEmptyAiSearchResultsBinding
import app.ui.binding2.VideoBraleRioHeaderItemBinding
import app.ui.binding2.VideoBraleRioItemBinding
import video.zalnoza.viewholder.BaseBraleRioViewHolder

class ZalnoZaAdapter(
  private val braleRioListener: BraleRioActionListener,
  private val snapshotListener: SnapshotActionListener,
  private val selectedCustomerId: Int,
  private val urlBuilder: ActionRequestFactory,
  private val hasStoriesPermission: Boolean
) : ListAdapter<ItemPresentable, BaseBraleRioViewHolder>(DiffCallback()) {

  /**
   * Gives null when the holder is unbound or its item is not a video presentable, and callers then
   * skip the action.
   */
  private fun BaseBraleRioViewHolder.VideoViewHolder.getVideoItem(): ItemPresentable.BraleRioVideoPresentable? =
    getItemForHolder() as? ItemPresentable.BraleRioVideoPresentable

  private fun BaseBraleRioViewHolder.GalleryViewHolder.getSnapshotItem(): ItemPresentable.SnapshotPresentable? =
    getItemForHolder() as? ItemPresentable.SnapshotPresentable

  /**
   * NO_POSITION means the holder is detached from any adapter item, for example while it is being
   * removed. Returning null there stops getItem from being called with -1.
   */
  private fun BaseBraleRioViewHolder.getItemForHolder(): ItemPresentable? =
    if (bindingAdapterPosition == RecyclerView.NO_POSITION) null else getItem(bindingAdapterPosition)

  private fun setupHeaderListeners(holder: BaseBraleRioViewHolder.HeadingViewHolder) {
    holder.binding.videoBraleRioInfoButton.setOnClickListener {
      braleRioListener.onHeaderClicked()
    }
  }

  private fun setupVideoListeners(holder: BaseBraleRioViewHolder.VideoViewHolder) {
    // Clicks are forwarded only while the holder is still bound to a video item.
    holder.itemView.setOnClickListener {
      holder.getVideoItem()
        ?.let { item -> braleRioListener.onVideoClicked(item) }
    }
    // CompoundButton fires this for isChecked changes made from code as well as for user taps.
    holder.binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
      holder.getVideoItem()
        ?.let { item ->
          braleRioListener.onVideoCheckedChanged(item, isChecked)
          // Redraws the description from the same item's details once the check change has been
          // reported.
          holder.binding.bindVideoClipDescription(item.itemDetails)
        }
    }
  }

  private fun setupSnapshotListeners(holder: BaseBraleRioViewHolder.GalleryViewHolder) {
    holder.itemView.setOnClickListener {
      holder.getSnapshotItem()?.let { item ->
        snapshotListener.onSnapshotClicked(item)
      }
    }
    // A tap anywhere on the holder area toggles the checkbox. The listener gets the new state,
    // which is the inverse of the current one, before the box is flipped, so both agree. For
    // example, an unchecked box reports true and then becomes checked.
    holder.binding.checkboxHolder.setOnClickListener {
      holder.getSnapshotItem()?.let { item ->
        val gallerySnapshot = holder.binding.galleryCheckbox
        snapshotListener.onSnapshotCheckedChanged(item, !gallerySnapshot.isChecked)
        // Toggle the checkbox manually to match the reported state
        gallerySnapshot.isChecked = !gallerySnapshot.isChecked
        // Redraws the description after the toggle.
        holder.binding.bindGalleryItemDescription(item.itemDetails)
      }
    }
  }

  /**
   * Each cast relies on getItemViewType having given this position the layout whose holder is now
   * bound. If the item type and holder type do not match, ClassCastException is thrown.
   */
  override fun onBindViewHolder(holder: BaseBraleRioViewHolder, position: Int) {
    when (holder) {
      is BaseBraleRioViewHolder.HeadingViewHolder -> {
        val braleRioHeaderPresentable = getItem(position) as ItemPresentable.BraleRioHeaderPresentable
        holder.bind(braleRioHeaderPresentable)
      }
      is BaseBraleRioViewHolder.TextViewHolder -> {
        val textPresentable = getItem(position) as ItemPresentable.EmptyAiSearchResultsPresentable
        holder.bind(textPresentable)
      }
      is BaseBraleRioViewHolder.VideoViewHolder -> {
        val braleRioVideoPresentable = getItem(position) as ItemPresentable.BraleRioVideoPresentable
        holder.bind(braleRioVideoPresentable)
      }
      is BaseBraleRioViewHolder.GalleryViewHolder -> {
        val galleryPresentable = getItem(position) as ItemPresentable.SnapshotPresentable
        holder.bind(galleryPresentable)
      }
      is BaseBraleRioViewHolder.AiSearchSummaryViewHolder -> {
        val headerPresentable = getItem(position) as ItemPresentable.AiSearchSummaryPresentable
        holder.bind(headerPresentable)
      }
    }
  }

  /**
   * viewType is one of the layout ids returned by getItemViewType, and any other value throws.
   * Only header, video and snapshot holders get click listeners here; empty-results and summary
   * holders get none.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBraleRioViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      LayoutIds.video_saved_clip_header_item -> {
        VideoBraleRioHeaderItemBinding.inflate(layoutInflater, parent, false)
          .let { BaseBraleRioViewHolder.HeadingViewHolder(it) }
          .also { setupHeaderListeners(it) }
      }
      LayoutIds.video_saved_clip_empty_ai_search_results -> {
        VideoBraleRioEmptyAiSearchResultsBinding.inflate(layoutInflater, parent, false)
          .let { BaseBraleRioViewHolder.TextViewHolder(it) }
      }
      LayoutIds.video_saved_clip_item_mvp -> {
        VideoBraleRioItemBinding.inflate(layoutInflater, parent, false)
          .let { BaseBraleRioViewHolder.VideoViewHolder(it, selectedCustomerId, braleRioListener, urlBuilder, hasStoriesPermission) }
          .also { setupVideoListeners(it) }
      }
      LayoutIds.gallery_snapshot_item -> {
        GallerySnapshotItemBinding.inflate(layoutInflater, parent, false)
          .let { BaseBraleRioViewHolder.GalleryViewHolder(it, selectedCustomerId, urlBuilder, snapshotListener) }
          .also { setupSnapshotListeners(it) }
      }
      LayoutIds.video_saved_clip_ai_search_summary_item -> {
        VideoBraleRioAiSearchSummaryItemBinding.inflate(layoutInflater, parent, false)
          .let { BaseBraleRioViewHolder.AiSearchSummaryViewHolder(it) }
      }
      else -> throw  IllegalArgumentException("Invalid ViewType Provided")
    }
  }

  /**
   * Layout resource ids double as view type ids, and onCreateViewHolder switches on those same
   * ids.
   */
  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)

    // Items that match none of the branches below fall to the video layout, so they must be
    // BraleRioVideoPresentable or the cast in onBindViewHolder throws.
    return when (item) {
      is ItemPresentable.BraleRioHeaderPresentable -> {
        LayoutIds.video_saved_clip_header_item
      }
      is ItemPresentable.EmptyAiSearchResultsPresentable -> {
        LayoutIds.video_saved_clip_empty_ai_search_results
      }
      is ItemPresentable.SnapshotPresentable -> {
        LayoutIds.gallery_snapshot_item
      }
      is ItemPresentable.AiSearchSummaryPresentable -> {
        LayoutIds.video_saved_clip_ai_search_summary_item
      }
      else -> {
        LayoutIds.video_saved_clip_item_mvp
      }
    }
  }

  /**
   * The adapter itself calls only the header, video click and check-change methods. The same
   * listener is handed to each video holder, which may use the rest.
   */
  interface BraleRioActionListener {
    fun onHeaderClicked()
    fun onVideoClicked(item: ItemPresentable.BraleRioVideoPresentable)
    fun onVideoCheckedChanged(item: ItemPresentable.BraleRioVideoPresentable, checked: Boolean)
    fun onVideoLoadRequested(item: ItemPresentable.BraleRioVideoPresentable, width: Int)
    fun onThumbnailRequested(item: ItemPresentable.ThumbnailItemPresentable, thumbnailImageUrl: ImageUrl, width: Int)
  }

  /**
   * The adapter calls only the click and check-change methods. The listener is also passed into
   * each gallery holder.
   */
  interface SnapshotActionListener {
    fun onSnapshotThumbnailRequested(item: ItemPresentable.ThumbnailItemPresentable, thumbnailImageUrl: ImageUrl, width: Int)
    fun onSnapshotClicked(item: ItemPresentable.SnapshotPresentable)
    fun onSnapshotCheckedChanged(item: ItemPresentable.SnapshotPresentable, checked: Boolean)
  }

  /**
   * Equal ids mark the same row, which is moved or updated in place. isSameItem then decides
   * whether that row is rebound.
   */
  class DiffCallback : DiffUtil.ItemCallback<ItemPresentable>() {

    override fun areItemsTheSame(oldItem: ItemPresentable, newItem: ItemPresentable) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: ItemPresentable, newItem: ItemPresentable) = oldItem.isSameItem(newItem)
  }
}
