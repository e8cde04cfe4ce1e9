package com.aj.module.proj.mission.remote.client;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Remote service interface for calling mission module endpoints
 */
public interface MissionRemoteService {
    
    /**
     * Get player list page
     * 
     * @param playerName Search by player name
     * @param playerCode Search by player code
     * @param team Search by team name
     * @param createdAtStart Filter by created at start date
     * @param createdAtEnd Filter by created at end date
     * @param type Filter by player type
     * @param status Filter by player status
     * @param allRecords Return all records when true
     * @param page Page number
     * @param limit Records per page
     * @param orderColumn Order columns
     * @param userId Current user ID
     * @param companyId Company ID
     * @return response with player list page
     * @throws Exception if call fails
     */
    String getPlayerListPage(
        String playerName,
        String playerCode,
        String team,
        Date createdAtStart,
        Date createdAtEnd,
        Integer type,
        String status,
        boolean allRecords,
        int page,
        int limit,
        List<String> orderColumn,
        Long userId,
        Long companyId) throws Exception;

    /**
     * Get mission listing page
     * 
     * @param missionName Search by mission name
     * @param status Filter by status
     * @param globalSearch Global search term
     * @param allRecords Return all records when true
     * @param page Page number
     * @param limit Records per page
     * @param userId Current user ID
     * @param companyId Company ID
     * @return response with mission list page
     * @throws Exception if call fails
     */
    String getMissionListingPage(
        String missionName,
        List<String> status,
        String globalSearch,
        boolean allRecords,
        int page,
        int limit,
        Long userId,
        Long companyId) throws Exception;

    /**
     * Here playerId is an Integer, while actionMission takes it as a Long, so a value read for one
     * call needs converting before the other. No mission name is taken.
     */
    String createMission(
        Long stakeId,
        Integer playerId,
        String missionType,
        String missionStatus,
        Integer missionPriority,
        Integer missionProgress,
        Date missionStartDate,
        Date missionEndDate,
        String playerCode,
        String playerName,
        String playerAddress,
        String playerCity,
        String playerState,
        String playerCountry,
        String playerPostalCode,
        String playerContactName,
        String playerContactPhone,
        String playerContactEmail,
        String playerNotes,
        String playerRemarks,
        String playerReason,
        BigDecimal playerBudget,
        BigDecimal playerEstimatedCost,
        BigDecimal playerActualCost,
        BigDecimal playerRate,
        BigDecimal playerTotalCost,
        String playerCurrency,
        Long userId,
        Long companyId) throws Exception;        

    /**
     * Takes both playerId and playerMissionId as Long. Unlike createMission, it also takes
     * missionName but has no playerCurrency, so a currency cannot be passed through this call.
     */
    String actionMission(
        Long playerId,
        Long playerMissionId,
        String missionType,
        String missionStatus,
        String missionName,
        Integer missionPriority,
        Integer missionProgress,
        Date missionStartDate,
        Date missionEndDate,
        String playerCode,
        String playerName,
        String playerAddress,
        String playerCity,
        String playerState,
        String playerCountry,
        String playerPostalCode,
        String playerContactName,
        String playerContactPhone,
        String playerContactEmail,
        String playerNotes,
        String playerRemarks,
        String playerReason,
        BigDecimal playerBudget,
        BigDecimal playerEstimatedCost,
        BigDecimal playerActualCost,
        BigDecimal playerRate,
        BigDecimal playerTotalCost,
        Long userId,
        Long companyId) throws Exception;        

    /**
     * status is a list, so several statuses can be passed in one call.
     */
    String getStakeList(
        List<String> status,
        Long userId,
        Long companyId) throws Exception;

    /**
     * Get edit mission list
     * 
     * @param missionId Mission ID
     * @param userId Current user ID
     * @param companyId Company ID
     * @return response with mission list
     * @throws Exception if call fails
     */
    String getEditMissionList(
        Long missionId,
        Long userId,
        Long companyId) throws Exception;

    /**
     * Same argument shape as getStakeList: a status list, then userId and companyId.
     */
    String getCompanyList(
        List<String> status,
        Long userId,
        Long companyId) throws Exception;

        
    /**
     * status is a single String while id takes a list. Unlike the other listing calls, there is no
     * allRecords flag, only page and limit.
     */
    String getStakeListingPage(
        String missionName,
        Integer type,
        List<String> id,
        String status,
        boolean active,
        int page,
        int limit,
        Long userId,
        Long companyId) throws Exception;    

    /**
     * Unlike every other method here, companyId comes before userId. Both are Long, so a call
     * written in the usual userId, companyId order still compiles and silently passes the two
     * swapped.
     */
    String actionStake(
        Long stakeId,
        String mode,
        String stakeName,
        BigDecimal budget,
        BigDecimal actualCost,
        Integer type,
        Long companyId,
        Long userId
    ) throws Exception;


     String getEditStakeList(
        Long stakeId,
        Long userId,
        Long companyId) throws Exception;

    /**
     * Argument order is stakeId, userId, companyId, the same as getEditStakeList but not
     * actionStake.
     */
    String deleteStake(
        Long stakeId,
        Long userId,
        Long companyId) throws Exception;
}
