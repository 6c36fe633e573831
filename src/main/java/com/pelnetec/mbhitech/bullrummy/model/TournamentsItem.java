/*
 * One tournament row, held as strings: title, price, start date and time, registration start and
 * end dates and times, entry fee, noOfPlayer and playerCount, description, file, status, and the
 * user id, position and score. The fields are public, and all of them have both a getter and a
 * setter except file, createdDate and updatedDate, which can only be set. Nothing is parsed or
 * checked when a value is stored.
 */
package com.pelnetec.mbhitech.bullrummy.model;

public class TournamentsItem {

    public String tournamentId;
    public String title;
    public String price;
    /**
     * Dates and times arrive as separate strings, so a caller comparing start moments must join
     * and parse both. The same applies to the registration start and end pairs.
     */
    public String startDate;
    public String startTime;
    public String regStartDate;
    public String regStartTime;
    public String regEndDate;
    public String regEndTime;
    public String entryFee;
    /**
     * Both counts are strings, and comparing them as text misorders values such as "9" and "10",
     * so parse them before comparing.
     */
    public String noOfPlayer;
    public String playerCount;
    public String description;
    public String file;
    public String createdDate;
    public String updatedDate;
    public String status;
    /**
     * userId, position and score are independent of the other fields and stay null unless set.
     */
    public String userId;
    public String position;
    public String score;

    /**
     * The getters and setters only read and write the public fields, so direct field access and
     * accessor calls always see the same value.
     */
    public String getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(String tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getRegStartDate() {
        return regStartDate;
    }

    public void setRegStartDate(String regStartDate) {
        this.regStartDate = regStartDate;
    }

    public String getRegStartTime() {
        return regStartTime;
    }

    public void setRegStartTime(String regStartTime) {
        this.regStartTime = regStartTime;
    }

    public String getRegEndDate() {
        return regEndDate;
    }

    public void setRegEndDate(String regEndDate) {
        this.regEndDate = regEndDate;
    }

    public String getRegEndTime() {
        return regEndTime;
    }

    public void setRegEndTime(String regEndTime) {
        this.regEndTime = regEndTime;
    }

    public String getEntryFee() {
        return entryFee;
    }

    public void setEntryFee(String entryFee) {
        this.entryFee = entryFee;
    }

    public String getNoOfPlayer() {
        return noOfPlayer;
    }

    public void setNoOfPlayer(String noOfPlayer) {
        this.noOfPlayer = noOfPlayer;
    }

    public String getPlayerCount() {
        return playerCount;
    }

    public void setPlayerCount(String playerCount) {
        this.playerCount = playerCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
