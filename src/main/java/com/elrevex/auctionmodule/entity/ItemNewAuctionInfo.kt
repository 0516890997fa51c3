/*
 * Holds one auction item as a set of mutable properties. Every property has a default, so an
 * instance can be built with no arguments and then filled in one field at a time. Equality is
 * narrowed to id: equals and hashCode both look only at that string, so two records with the same
 * id count as the same item whatever their prices, statuses or timestamps. The generated copy,
 * toString and componentN functions still cover every property. Because all properties are var,
 * changing id on an instance already held as a HashSet element or HashMap key means lookups may no
 * longer find it.
 */
package com.elrevex.auctionmodule.entity

/**
 * Each property typed Any defaults to a new Any() per instance, so it is never null and, until
 * assigned, holds nothing but an object with its own identity. The nullable String properties
 * default to null instead. amberstatus defaults to 0 and amber_status defaults to 1, and the two
 * are separate properties.
 */
data class ItemNewAuctionInfo(
    var aggregateCountFk: Any = Any(),
    var amberstatus: Int = 0,
    var auctionMaxPrice: String?=null,
    var  collectPrice: String?=null,
    var  collectTime: Any = Any(),
    var  collectTimestamp: Any = Any(),
    var  collectUseravatar: Any  = Any(),
    var  collectUserid: String?=null,
    var  collectUsernickname: String = "",
    var  coverUrl: String = "",
    var  createTime: String = "",
    var  createTimestamp: Any = Any(),
    var currentPrice: Any = Any(),
    var dealNumber: Any = Any(),
    var dealPrice: String?=null,
    var dealTime: Any = Any(),
    var dealTimestamp: Any = Any(),
    var dealType: String?=null,
    var dealUseravatar: Any = Any(),
    var dealUserid: Any = Any(),
    var dealUsernickname: Any = Any(),
    var entrustAuditdesc: Any = Any(),
    var entrustEndtime: Any = Any(),
    var entrustPrice: Any = Any(),
    var entrustStatus: Int = 0,
    var id: String = "",
    var inquiryMaxPrice: String?=null,
    var msg: String = "",
    var name: String = "",
    var payClosingtime: Any = Any(),
    var payClosingtimestamp: Any = Any(),
    var payOrderurl: Any = Any(),
    var payTime: Any = Any(),
    var payTimestamp: Any = Any(),
    var profileStr: String = "",
    var saleConfig: SaleConfig?=null,
    var saleConfigFk: Any = Any(),
    var salePrice: Double = 0.0,
    var salePriceStr: String?=null,
    var saleStatus: Int = 0,
    var saleType: Any = Any(),
    var saleTypeStr: String = "",
    var saleactId: Any = Any(),
    var saleactProcessstatus: Int = 0,
    var saleactStagestatus: Int = 0,
    var salemartId: Any = Any(),
    var specialId: String = "",
    var specialName: String = "",
    var specialtpStr: String?=null,
    var specialtps: List<Specialtp> = emptyList(),
    var termofentrust: Any = Any(),
    var transStage: String = "",
    var transStatus: String = "",
    var updateTime: String = "",
    var updateTimestamp: Any = Any(),
    var videoDuration: Int = 0,
    var videoUrl: String = "",
    var videopreviewUrl: String = "",
    var type:String?=null,
    var materialType:String?=null,
    var liveAuctionStatus:String?=null,
    var liveDealPrice:String?=null,
    var amber_status:Int=1,
    var my_vickrey_price:String?=null,
    var times:String?=null
){
    override fun equals(other: Any?): Boolean {
        // Only id is compared, so instances with id "42" but different salePrice or saleStatus are
        // equal. List.contains, indexOf, remove and distinct therefore treat them as one item.
        if (other is ItemNewAuctionInfo) {
            return id == other.id
        }
        // Any other argument, including null, falls through to Any.equals, which compares
        // references. A data class is final, so an argument that is not an ItemNewAuctionInfo can
        // never be this same instance, and the result here is always false.
        return super.equals(other)
    }

    // The running value is built over every property in declaration order, but only the hash of id
    // is returned, matching equals. Changing id after insertion into a hash-based collection changes the value.
    override fun hashCode(): Int {
        var result = aggregateCountFk.hashCode()
        result = 31 * result + amberstatus.hashCode()
        result = 31 * result + (auctionMaxPrice?.hashCode() ?: 0)
        result = 31 * result + (collectPrice?.hashCode() ?: 0)
        result = 31 * result + collectTime.hashCode()
        result = 31 * result + collectTimestamp.hashCode()
        result = 31 * result + collectUseravatar.hashCode()
        result = 31 * result + (collectUserid?.hashCode() ?: 0)
        result = 31 * result + collectUsernickname.hashCode()
        result = 31 * result + coverUrl.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + createTimestamp.hashCode()
        result = 31 * result + currentPrice.hashCode()
        result = 31 * result + dealNumber.hashCode()
        result = 31 * result + (dealPrice?.hashCode() ?: 0)
        result = 31 * result + dealTime.hashCode()
        result = 31 * result + dealTimestamp.hashCode()
        result = 31 * result + (dealType?.hashCode() ?: 0)
        result = 31 * result + dealUseravatar.hashCode()
        result = 31 * result + dealUserid.hashCode()
        result = 31 * result + dealUsernickname.hashCode()
        result = 31 * result + entrustAuditdesc.hashCode()
        result = 31 * result + entrustEndtime.hashCode()
        result = 31 * result + entrustPrice.hashCode()
        result = 31 * result + entrustStatus.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (inquiryMaxPrice?.hashCode() ?: 0)
        result = 31 * result + msg.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + payClosingtime.hashCode()
        result = 31 * result + payClosingtimestamp.hashCode()
        result = 31 * result + payOrderurl.hashCode()
        result = 31 * result + payTime.hashCode()
        result = 31 * result + payTimestamp.hashCode()
        result = 31 * result + profileStr.hashCode()
        result = 31 * result + (saleConfig?.hashCode() ?: 0)
        result = 31 * result + saleConfigFk.hashCode()
        result = 31 * result + salePrice.hashCode()
        result = 31 * result + (salePriceStr?.hashCode() ?: 0)
        result = 31 * result + saleStatus.hashCode()
        result = 31 * result + saleType.hashCode()
        result = 31 * result + saleTypeStr.hashCode()
        result = 31 * result + saleactId.hashCode()
        result = 31 * result + saleactProcessstatus.hashCode()
        result = 31 * result + saleactStagestatus.hashCode()
        result = 31 * result + salemartId.hashCode()
        result = 31 * result + specialId.hashCode()
        result = 31 * result + specialName.hashCode()
        result = 31 * result + (specialtpStr?.hashCode() ?: 0)
        result = 31 * result + specialtps.hashCode()
        result = 31 * result + termofentrust.hashCode()
        result = 31 * result + transStage.hashCode()
        result = 31 * result + transStatus.hashCode()
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + updateTimestamp.hashCode()
        result = 31 * result + videoDuration.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + videopreviewUrl.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (materialType?.hashCode() ?: 0)
        result = 31 * result + (liveAuctionStatus?.hashCode() ?: 0)
        result = 31 * result + (liveDealPrice?.hashCode() ?: 0)
        result = 31 * result + amber_status.hashCode()
        result = 31 * result + (my_vickrey_price?.hashCode() ?: 0)
        result = 31 * result + (times?.hashCode() ?: 0)
        // Returning the hash of id alone keeps the contract with equals that equal objects have
        // equal hashes. For example, two items with id "42" and salePrice 10.0 and 20.0 get the
        // same hash and are equal. Adding both to a HashSet therefore keeps only the first, and
        // putting the second into a HashMap replaces the value stored under the first key.
        return id.hashCode()
    }

}
